package imaging;

import android.graphics.Bitmap;

/** Stands in for an R8-merged library bitmap callback. */
public interface BitmapListener {
    void onBitmapReady(Bitmap bitmap);
}
