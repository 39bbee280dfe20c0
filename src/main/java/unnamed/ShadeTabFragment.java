/*
 * Each SHADES pair becomes a sample whose TextView paint carries the pair's gradient. A tap sends
 * a freshly built gradient of the same pair to the host through TextStyleListener, so the text
 * never shares a shader object with a sample.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.india.cricket.R;

/**
 * The SHADES page: two-colour gradients, each shown on a sample; a tap paints the text with it.
 */
public class ShadeTabFragment extends Fragment {
    /**
     * Each row holds a start colour and an end colour, in that order, for gradient.
     */
    static final int[][] SHADES = {{0xFFFF9933, 0xFF138808}, {Color.RED, Color.YELLOW},
            {Color.BLUE, Color.CYAN}, {Color.MAGENTA, Color.WHITE}, {Color.BLACK, Color.GREEN}};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.tab_choices, container, false);
        LinearLayout choices = (LinearLayout) page.findViewById(R.id.choices);
        for (final int[] shade : SHADES) {
            TextView choice = new TextView(getContext());
            choice.setText("Abc");
            choice.setTextSize(24);
            choice.setPadding(24, 0, 24, 0);
            choice.getPaint().setShader(gradient(shade));
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextStyleListener) getActivity()).applyShader(gradient(shade));
                }
            });
            choices.addView(choice);
        }
        return page;
    }

    private static Shader gradient(int[] shade) {
        // Vertical, from y 0 to 40 in the painted view's coordinates; MIRROR repeats it back and
        // forth, so 40 to 80 runs from the second colour back to the first.
        return new LinearGradient(0, 0, 0, 40, shade[0], shade[1], Shader.TileMode.MIRROR);
    }
}
