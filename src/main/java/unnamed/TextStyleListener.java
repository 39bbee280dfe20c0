/*
 * Each tab fragment casts its host activity to this type on a tap, so the host must implement it.
 */
package unnamed;

import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * What the tab pages call on the activity that hosts them.
 */
public interface TextStyleListener {
    void applyTypeface(Typeface typeface);

    void applyShader(Shader shader);

    /** An index into TextStyles.colors; 0 opens the custom picker. */
    void applyColor(int index);
}
