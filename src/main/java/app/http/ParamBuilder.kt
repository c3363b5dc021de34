/*
 * Holds one untyped params list that three methods read in different ways: a adds URL-encoded
 * key=value strings, getAdapterFor reads AdapterEntry items, and applyTransforms reads
 * TrimPathContent items. Each method casts elements to its own type.
 */
package app.http

import android.graphics.Path
import com.facebook.u
import com.bumptech.glide.load.ResourceEncoder
import com.airbnb.lottie.animation.content.TrimPathContent
import util.PathUtils
import java.net.URLEncoder
import java.util.Locale

class ParamBuilder(
    val params: ArrayList<Any?>
) : u {
    constructor(variant: Int) : this(ArrayList())

    /**
     * Only the value is URL-encoded as UTF-8 and the key is inserted as given, so a("q", "a b")
     * adds "q=a+b".
     */
    override fun a(key: String, value: String) {
        val param = String.format(
            Locale.US,
            "%s=%s",
            key,
            URLEncoder.encode(value, "UTF-8")
        )
        params.add(param)
    }
    @Synchronized
    fun getAdapterFor(type: Class<*>?): ResourceEncoder<*>? {
        val size = params.size
        // The first entry whose type is the requested class or a supertype of it wins, so list
        // order decides between matches; null is returned when none match.
        for (i in 0 until size) {
            val entry = params[i] as AdapterEntry
            if (entry.type.isAssignableFrom(type)) {
                return entry.adapter
            }
        }
        return null
    }
    fun applyTransforms(path: Path) {
        // Walks from the last element to the first and skips null or hidden entries. Start and end
        // are divided by 100 and offset by 360, so 50 becomes 0.5 and 90 becomes 0.25.
        for (i in this.params.size.minus(other = 1) downTo 0) {
            val trimPath: TrimPathContent? = this.params[i] as TrimPathContent?
            val helper = PathUtils.helper
            if (trimPath != null && !trimPath.isHidden) {
                PathUtils.applyTrimPath(path, trimPath.start.value / 100.0F, trimPath.end.value / 100.0F, trimPath.offset.value / 360.0F)
            }
        }
    }

}
