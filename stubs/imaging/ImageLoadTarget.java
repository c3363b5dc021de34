package imaging;

import android.graphics.Bitmap;

/** Stands in for an R8-merged library image-load target (nothing in the app builds one): release and delivery do nothing. */
public class ImageLoadTarget {
    public void release() {
    }

    public void deliverBitmap(Bitmap bitmap, int source) {
    }
}
