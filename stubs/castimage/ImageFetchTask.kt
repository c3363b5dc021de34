// Stands in for the Cast framework's internal image-fetch task (media.internal): deliver hands the bitmap to its listener.
package castimage

import android.graphics.Bitmap

class ImageFetchTask(private val listener: ((Bitmap?) -> Unit)?) {
    fun deliver(bitmap: Bitmap?, kind: Int) {
        listener?.invoke(bitmap)
    }
}
