/*
 * Collects unrelated static helpers: sRGB/linear conversion and a colour blend built on it, span
 * replacement, precondition checks, corner-treatment choice, scope keys, a cached instant-app
 * check, onboarding fragment creation, staging-resource requests and elevation updates for shape
 * drawables. interpolateColor is the only caller of the two conversion functions here.
 * isInstantApp is the only method here that reads or writes the cache fields appContext and
 * instantAppFlag.
 */
package util

import androidx.core.os.bundleOf

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.SpannableStringBuilder
import android.view.View

import androidx.activity.ComponentActivity
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphRequest.Callback
import com.facebook.FacebookException
import com.facebook.HttpMethod
import com.google.android.gms.internal.measurement.B1_2

import androidx.core.view.ViewCompat

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import java.io.File
import java.io.FileNotFoundException

import kotlin.reflect.KClass

import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

import onboarding.OnboardingPageFragment

object OnboardingPageFactory {
    const val defaultFlags = 0

    const val defaultMask = 0

    /**
     * Uses the sRGB decoding curve for inputs from 0 to 1: a straight line below 0.04045 and a 2.4
     * power curve above it. For example, 0.04 gives about 0.0031, and 1.0 gives 1.0.
     */
    fun srgbToLinear(value: Float): Float {
        return if (value <= 0.04045f) value / 12.92f else Math.pow(
            ((value + 0.055f) / 1.055f).toDouble(),
            2.4000000953674316
        ).toFloat()
    }

    /**
     * This is the inverse of srgbToLinear, and the exponent is 1/2.4. For example, 0.0031 gives
     * about 0.04, and 1.0 gives 1.055 - 0.055 = 1.0.
     */
    fun linearToSrgb(value: Float): Float {
        return if (value <= 0.0031308f) value * 12.92f else (Math.pow(
            value.toDouble(),
            0.4166666567325592
        ) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    /**
     * getSpans also returns spans that only overlap the range. So only spans of the same class
     * with exactly this start, end and flag value 33 are removed before obj is set. That keeps
     * repeated calls from stacking duplicates while leaving other ranges alone.
     */
    fun replaceSpan(spannableStringBuilder: SpannableStringBuilder, obj: Any, i: Int, i2: Int) {
        for (obj2 in spannableStringBuilder.getSpans(i, i2, obj.javaClass)) {
            if (spannableStringBuilder.getSpanStart(obj2) == i && spannableStringBuilder.getSpanEnd(
                    obj2
                ) == i2 && spannableStringBuilder.getSpanFlags(obj2) == 33
            ) {
                spannableStringBuilder.removeSpan(obj2)
            }
        }
        spannableStringBuilder.setSpan(obj, i, i2, 33)
    }

    fun validateViewTree(view: View) {
        // Every view of the tree, the view itself first, has the pooling-container listeners
        // kept under its holder tag released, last registered first.
        view.callPoolingContainerOnRelease()
    }

    /**
     * The message is formatted only on failure, so passing arguments costs nothing when the check
     * holds.
     */
    fun checkState(z: Boolean, str: String, vararg objArr: Any?) {
        if (!z) {
            throw IllegalStateException(String.format(str, *objArr))
        }
    }

    fun createByMode(mode: Int): com.google.android.material.shape.CornerTreatment {
        // Mode 1 is the only value that yields the cut corner. Mode 0 and every other value yield
        // the rounded one.
        return if (mode != 0) {
            if (mode != 1) {
                RoundedCornerTreatment()
            } else {
                com.google.android.material.shape.CutCornerTreatment()
            }
        } else {
            RoundedCornerTreatment()
        }
    }

    /**
     * Equal colours and any f outside 0 to 1 return an endpoint early; f = 1.5 gives i2. Colour
     * channels are blended in linear space and converted back, while alpha is blended as a plain 0
     * to 1 value. Each channel is then scaled to 255 and rounded.
     */
    fun interpolateColor(f: Float, i: Int, i2: Int): Int {
        if (i == i2) {
            return i
        }
        if (f <= 0.0f) {
            return i
        }
        if (f >= 1.0f) {
            return i2
        }
        // The int is read as ARGB bytes. For example, 0x80FF0000 gives alpha 128, red 255, green 0
        // and blue 0.
        val alpha = (i shr 24 and 255).toFloat()
        val f2 = alpha / 255.0f
        val red = (i shr 16 and 255).toFloat()
        val green = (i shr 8 and 255).toFloat()
        val blue = (i and 255).toFloat()
        val srgbToLinear = srgbToLinear(red / 255.0f)
        val srgbToLinear2 = srgbToLinear(green / 255.0f)
        val srgbToLinear3 = srgbToLinear(blue / 255.0f)
        val alpha2 = (i2 shr 24 and 255).toFloat()
        val lerp = B1_2.b(alpha2 / 255.0f, f2, f, f2)
        val lerp2 = B1_2.b(
            srgbToLinear(((i2 shr 16 and 255).toFloat() / 255.0f)),
            srgbToLinear,
            f,
            srgbToLinear
        )
        val lerp3 = B1_2.b(
            srgbToLinear(((i2 shr 8 and 255).toFloat() / 255.0f)),
            srgbToLinear2,
            f,
            srgbToLinear2
        )
        val lerp4 = B1_2.b(
            srgbToLinear(((i2 and 255).toFloat() / 255.0f)),
            srgbToLinear3,
            f,
            srgbToLinear3
        )
        val linearToSrgb = linearToSrgb(lerp2) * 255.0f
        val linearToSrgb2 = linearToSrgb(lerp3) * 255.0f
        val linearToSrgb3 = linearToSrgb(lerp4) * 255.0f
        // Each rounded channel is shifted back into its byte, alpha into the top 8 bits.
        return (Math.round(lerp * 255.0f) shl 24) or (Math.round(linearToSrgb) shl 16) or (Math.round(
            linearToSrgb2
        ) shl 8) or Math.round(linearToSrgb3)
    }

    /**
     * Delegates entirely to Hilt's getActivityFactory with the activity and the given factory.
     */
    fun createComponent(owner: ComponentActivity, handle: ViewModelProvider.Factory): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getActivityFactory(owner, handle)
    }

    fun scopeKey(clazz: KClass<*>, scopeQualifier: Qualifier): String {
        // The key has the form "<full class name>::<qualifier>", so the same class with different
        // qualifiers gets distinct keys.
        return "${clazz.getFullName()}::$scopeQualifier"
    }

    /**
     * A cached answer is reused only when it exists and was computed for this same application
     * context. Any other context recomputes the answer and replaces the cache. The lock keeps the
     * flag and its key consistent.
     */
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val cachedContext = appContext
        if (cachedContext != null) {
            val cachedFlag = instantAppFlag
            if (cachedFlag != null && cachedContext === applicationContext) {
                return cachedFlag
            }
        }
        // Cleared so a stale flag never survives if the lookup below throws.
        instantAppFlag = null
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            instantAppFlag = applicationContext.packageManager.isInstantApp
        } else {
            try {
                // Below Android O, presence of the supervisor runtime class is taken as
                // running as an instant app.
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppFlag = true
            } catch (e: ClassNotFoundException) {
                instantAppFlag = false
            }
        }
        // The key is stored only after the flag is set, so the next call can trust the pair.
        appContext = applicationContext
        return instantAppFlag!!
    }

    fun createWithPosition(position: Int): OnboardingPageFragment {
        return OnboardingPageFragment().apply {
            arguments = bundleOf("ARG_POSITION" to position)
        }
    }

    /**
     * This is the application context that instantAppFlag was computed for.
     */
    var appContext: Context? = null

    var instantAppFlag: Boolean? = null

    @Throws(FileNotFoundException::class)
    fun createStagingResourceRequest(
        accessToken: AccessToken?,
        uri: Uri,
        callback: Callback?
    ): GraphRequest {
        val path = uri.path
        val isFile = "file".equals(uri.scheme, ignoreCase = true)
        val httpMethod = HttpMethod.POST
        return if (isFile && path != null) {
            GraphRequest(
                accessToken,
                "me/staging_resources",
                Bundle(1).apply {
                    putParcelable(
                        "file",
                        GraphRequest.ParcelableResourceWithMimeType(
                            ParcelFileDescriptor.open(
                                File(
                                    path
                                ), ParcelFileDescriptor.MODE_READ_ONLY
                            )
                        )
                    )
                },
                httpMethod,
                callback
            )
        } else {
            // A file Uri with a null path also ends here and throws, because its scheme is not
            // "content".
            if (!"content".equals(
                    uri.scheme,
                    ignoreCase = true
                )
            ) {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
            GraphRequest(
                accessToken,
                "me/staging_resources",
                Bundle(1).apply {
                    putParcelable(
                        "file",
                        GraphRequest.ParcelableResourceWithMimeType(uri)
                    )
                },
                httpMethod,
                callback
            )
        }
    }

    fun updateViewOffset(view: View, drawable: MaterialShapeDrawable) {
        // Skipped when the drawable's elevation overlay is off, so the offset is left untouched.
        if (drawable.isElevationOverlayEnabled) {
            var f = 0.0f
            var parent = view.parent
            while (parent is View) {
                // Sums the elevation of every ancestor that is a View, up to the first non-View parent.
                f += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            // The setter redraws only when the summed value actually changed.
            drawable.parentAbsoluteElevation = f
        }
    }

}
