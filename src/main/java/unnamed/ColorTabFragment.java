/*
 * Builds one TextView per entry of TextStyles.colors into the shared tab_choices layout. Each tap
 * hands its index to the host activity, which must implement TextStyleListener, or the cast fails
 * on the tap.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.india.cricket.R;

/**
 * The COLOR page: a swatch for each of TextStyles.colors; slot 0, which opens the picker, shows a
 * word instead.
 */
public class ColorTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.tab_choices, container, false);
        LinearLayout choices = (LinearLayout) page.findViewById(R.id.choices);
        for (int i = 0; i < TextStyles.colors.length; i++) {
            // A final copy of the loop counter, so each listener keeps its own slot number rather
            // than the counter's last value.
            final int index = i;
            TextView choice = new TextView(getContext());
            choice.setPadding(24, 24, 24, 24);
            if (i == 0) {
                choice.setText("Custom");
            } else {
                // Swatches have no text, so this minimum sets their width beyond the padding.
                choice.setMinWidth(96);
                choice.setBackgroundColor(TextStyles.colors[i]);
            }
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextStyleListener) getActivity()).applyColor(index);
                }
            });
            choices.addView(choice);
        }
        return page;
    }
}
