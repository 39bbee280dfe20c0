/*
 * Static fields shared by every screen, so their values last as long as the process and all
 * readers see the same array.
 */
package unnamed;

import android.graphics.Color;

public class TextStyles {
    /** The text that the text screen starts with; Done clears it. */
    public static String lastText;

    /** The COLOR tab's colours. Slot 0 opens the custom picker, so its value is never shown. */
    public static int[] colors = {Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, 0xFFFF9933, 0xFF138808, 0xFF000080};
}
