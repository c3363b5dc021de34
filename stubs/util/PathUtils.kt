// Stands in for Lottie's Utils as R8 left it: helper is its private thread-local PathMeasure, applyTrimPath its applyTrimPathIfNeeded(path, start, end, offset).
package util

import android.graphics.Path
import android.graphics.PathMeasure
import com.airbnb.lottie.utils.Utils

object PathUtils {
    @JvmField
    val helper: ThreadLocal<PathMeasure> = ThreadLocal.withInitial { PathMeasure() }

    @JvmStatic
    fun applyTrimPath(path: Path, start: Float, end: Float, offset: Float) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset)
    }
}
