/*
 * An immutable value: all four fields are final and set once. GalleryAdapter reads only bitmap and
 * name.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One cell of CustomGallery: a folder that holds images, or an image file, with its thumbnail.
 */
public class GalleryItem {
    public final String path;
    public final boolean isDirectory;
    public final Bitmap bitmap;
    public final String name;

    public GalleryItem(String path, boolean isDirectory, Bitmap bitmap, String name) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.bitmap = bitmap;
        this.name = name;
    }
}
