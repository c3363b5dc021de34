// Stands in for the Cast framework's internal image-fetch callback (media.internal, R8-shrunk): receives the fetched bitmap.
package castimage

import android.graphics.Bitmap

interface BitmapCallback {
    fun applyBitmap(bitmap: Bitmap?)
}
