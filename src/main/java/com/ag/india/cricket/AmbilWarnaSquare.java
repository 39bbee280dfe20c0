/*
 * Paints a colour-picker square for one hue. Both saturation and value stay at 1 in this code, so
 * only the hue changes. A fixed top-to-bottom white-to-black gradient is multiplied with a
 * left-to-right gradient that runs from white to the pure hue. The result is white at the
 * top-left, the pure hue at the top-right and black along the bottom. setHue stores the new hue
 * and asks for a redraw.
 */
package com.ag.india.cricket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaSquare extends View {

    /**
     * The values are hue, saturation and value. Only index 0 is ever written, through setHue.
     */
    final float[] hsv = {1, 1, 1};
    Paint           paint;
    Shader          shader;
    
    public AmbilWarnaSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmbilWarnaSquare(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("DrawAllocation")
	@Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // The vertical gradient is built once, on the first draw, from the height measured then.
        // Later draws reuse it.
        if (paint == null) {
        	paint = new Paint();
            shader = new LinearGradient(0, 0, 0, getMeasuredHeight(), 0xFFFFFFFF, 0xFF000000, Shader.TileMode.CLAMP);
        }

        int rgb = Color.HSVToColor(hsv);

        // This is rebuilt on every draw because it depends on the current hue. For example, hue 0
        // gives rgb 0xFFFF0000, so the top-right corner is red.
        Shader hueGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, 0xFFFFFFFF, rgb, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(shader, hueGradient, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }
    
    /**
     * The hue is in degrees, as Color.HSVToColor reads it. invalidate() makes onDraw run again
     * with the new value.
     */
    public void setHue(float hue) {
        this.hsv[0] = hue;
        invalidate();
    }

}
