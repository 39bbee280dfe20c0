/*
 * Decodes each file twice: a bounds-only pass reads the size without allocating pixels, then the
 * real decode runs at the chosen sample size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /**
     * Decodes the image with the largest power-of-two inSampleSize that keeps both sides at least
     * the requested size, e.g. 4000x3000 for 500x500 decodes at 4, to 1000x750.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inSampleSize = 1;
        // An image already smaller than asked, say 300x300 for 500x500, keeps inSampleSize 1 and
        // decodes at full size.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
