/*
 * A PointF with a helper that gives the signed angle, in degrees, from one vector's direction to
 * another's.
 */
package com.ag.india.cricket;

import android.graphics.PointF;

public class Vector2D extends PointF
{

    public Vector2D()
    {
        super();
    }
    /**
     * Normalizes both arguments in place. For example, (1,0) to (0,1) gives 90.
     */
    public static float angleBetween( final Vector2D v1, final Vector2D v2 )
    {
        v1.normalize();
        v2.normalize();

        return (float) ( ( 180 / Math.PI ) * ( Math.atan2( v2.y, v2.x ) - Math.atan2( v1.y, v1.x ) ) );
    }
    private void normalize()
    {
        // Get the length
        float length = (float) Math.sqrt( x * x + y * y );

        // Reduce each member by the length
        x /= length;
        y /= length;
    }

}
