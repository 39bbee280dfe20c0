/*
 * The colour lives in one shared hsv array. The constructor fills it from the starting colour, the
 * square's touch listener writes saturation and value, the seek bar writes hue, and OK turns the
 * array back into a colour with Color.HSVToColor. The dialog is built here but not shown; callers
 * show alertDialog, and Cancel closes it without calling the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.ag.india.cricket.AmbilWarnaSquare;
import com.ag.india.cricket.R;

/**
 * Picks a colour: the hue bar sets the square's hue, and a touch on the square picks saturation
 * from x (left 0, right 1) and value from y (top 1, bottom 0). OK hands the colour on.
 */
public class ColorPickerDialog {
    public final AlertDialog alertDialog;
    /**
     * Index 0 holds the hue in degrees, 1 the saturation and 2 the value, both from 0 to 1, as
     * Color's HSV methods use them.
     */
    private final float[] hsv = new float[3];

    public interface ColorPickedListener {
        void onColorPicked(int color);
    }

    public ColorPickerDialog(Context context, int color, final ColorPickedListener listener) {
        Color.colorToHSV(color, hsv);
        View view = LayoutInflater.from(context).inflate(R.layout.color_picker, null);
        final AmbilWarnaSquare square = (AmbilWarnaSquare) view.findViewById(R.id.picker_square);
        square.setHue(hsv[0]);
        square.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clamped, so a finger dragged past an edge still gives a valid value: x 75 on a
                // 100-wide square gives 0.75, and x -10 gives 0.
                hsv[1] = Math.max(0f, Math.min(1f, event.getX() / v.getWidth()));
                // Inverted: 25 down a 100-high square gives 0.75.
                hsv[2] = 1f - Math.max(0f, Math.min(1f, event.getY() / v.getHeight()));
                return true;
            }
        });
        SeekBar hueBar = (SeekBar) view.findViewById(R.id.picker_hue);
        // Set before the listener is attached, so this call does not write the truncated hue back;
        // the starting colour's fractional hue survives until the bar moves.
        hueBar.setProgress((int) hsv[0]);
        hueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsv[0] = progress;
                square.setHue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onColorPicked(Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
