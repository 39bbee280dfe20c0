/*
 * Keeps the previous event's mapped points as a baseline. With one finger, the change in its
 * position becomes translation; with more, the change in direction of the line through the first
 * two becomes rotation. A change in pointer count skips one step and rebases, so no step mixes old
 * and new pointers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ag.india.cricket.Vector2D;

/**
 * One finger drags the view; two fingers turn it by the change in angle of the line through them.
 * Points are taken in the parent's coordinates, so the view's own move and turn do not feed back.
 */
public class DragTouchListener implements View.OnTouchListener {
    private float[] lastPoints;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] points = new float[event.getPointerCount() * 2];
        for (int i = 0; i < event.getPointerCount(); i++) {
            points[2 * i] = event.getX(i);
            points[2 * i + 1] = event.getY(i);
        }
        // Unmapped, the coordinates would move with the view: after a 10-pixel drag the finger
        // reads at the same local x, and the next delta would fall to zero.
        view.getMatrix().mapPoints(points);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (lastPoints != null && lastPoints.length == points.length) {
                    if (points.length == 2) {
                        view.setTranslationX(view.getTranslationX() + points[0] - lastPoints[0]);
                        view.setTranslationY(view.getTranslationY() + points[1] - lastPoints[1]);
                    } else {
                        view.setRotation(view.getRotation()
                                + Vector2D.angleBetween(span(lastPoints), span(points)));
                    }
                }
                lastPoints = points;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointers renumber; the next move starts afresh.
                lastPoints = null;
                break;
            default:
                // A down, an extra pointer going down, an up and a cancel all rebase on the
                // current points.
                lastPoints = points;
        }
        return true;
    }

    private static Vector2D span(float[] points) {
        Vector2D span = new Vector2D();
        span.set(points[2] - points[0], points[3] - points[1]);
        return span;
    }
}
