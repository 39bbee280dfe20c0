/*
 * Follows the same pattern as the other tab pages. Each entry of the static TYPEFACES array
 * becomes a TextView in tab_choices, drawn in its own typeface so that the sample shows the look.
 * A tap passes that typeface to the host activity through TextStyleListener.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.india.cricket.R;

/**
 * The FONTS page: a sample of each typeface that Android has; a tap applies it to the text.
 */
public class FontTabFragment extends Fragment {
    /**
     * Built once when the class loads. The last two entries derive italic and bold-italic styles
     * from the system families, and the order here is the order on the page.
     */
    static final Typeface[] TYPEFACES = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF,
            Typeface.MONOSPACE, Typeface.create(Typeface.SERIF, Typeface.ITALIC),
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.tab_choices, container, false);
        LinearLayout choices = (LinearLayout) page.findViewById(R.id.choices);
        for (final Typeface typeface : TYPEFACES) {
            TextView choice = new TextView(getContext());
            choice.setText("Abc");
            choice.setTextSize(24);
            choice.setPadding(24, 0, 24, 0);
            choice.setTypeface(typeface);
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextStyleListener) getActivity()).applyTypeface(typeface);
                }
            });
            choices.addView(choice);
        }
        return page;
    }
}
