/*
 * Standalone helpers: index and range checks with Guava-style messages, color and drawable
 * resolution, coroutine bridges for Play Services tasks and suspend lambdas, and file and report
 * helpers. The file helpers all resolve names against the one cache subfolder from
 * getInstrumentDir. readJsonFile deletes a file it cannot read or parse, and writeStringFile drops
 * failed writes without a sign. sendInstrumentReports posts a JSON array to a Graph API path built
 * from the app id. getDrawableCompat and loadDrawableWithTheme share the useDrawableCompat flag,
 * which turns off the AppCompat path for the whole process once a class is missing.
 */
package app.util2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.facebook.internal.Utility
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.google.android.gms.tasks.Task
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions
import androidx.navigation.Navigator
import I0.Z
import o4.u
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Checks a half-open range [start, end) against size, and the message names the first bad bound.
 * Example: start 2, end 1, size 5 passes both 0..size tests and reports end less than start; start
 * 6 with size 5 is reported as a start index greater than size.
 */
fun checkRangeBounds(start: Int, end: Int, size: Int) {
    // end may equal size, so an empty range at the very end, such as (5, 5, 5), passes.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start in 0..size) {
                if (end in 0..size) {
                    com.google.common.base.Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    describePositionIndex(end, size, "end index")
                }
            } else {
                describePositionIndex(start, size, "start index")
            }
        )
    }
}

/**
 * Builds text for the index and never throws over it. A negative index is reported before size is
 * checked, so (-1, -3) gives the negative message, while (7, -3) throws IllegalArgumentException.
 */
fun describePositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return com.google.common.base.Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * Returns the task's result, or throws its exception or a CancellationException. A task that is
 * already complete is handled without suspending.
 */
suspend fun <T> Task<T>.awaitTask(): T {
    if (isComplete) {
        val error = exception
        if (error != null) throw error
        // The exception is checked before cancellation, so a completed task that holds an error
        // throws that error.
        if (!isCanceled) return result
        throw CancellationException("Task $this was cancelled normally.")
    } else {
        // The listener runs on the executor Za.a_2.a. A cancelled task cancels the coroutine
        // instead of resuming it.
        return suspendCancellableCoroutine { cont ->
            this@awaitTask.addOnCompleteListener(Za.a_2.a) { task ->
                if (task.isCanceled) {
                    cont.cancel(CancellationException("Task $task was cancelled normally."))
                } else {
                    val error = task.exception
                    if (error == null) {
                        cont.resume(task.result)
                    } else {
                        cont.resumeWithException(error)
                    }
                }
            }
        }
    }
}

/**
 * Each byte becomes two lowercase hex digits, so the builder is sized size * 2. %02x formats a
 * Byte as unsigned, so byte -1 gives "ff".
 */
fun ByteArray.bytesToHex(): String {
    val builder = StringBuilder(size * 2)
    this.forEach { builder.append(String.format("%02x", it)) }
    return builder.toString()
}

/**
 * Scales the color's existing alpha by alpha/255 instead of replacing it. With rgb alpha 200 and
 * alpha 128, integer division gives 200*128/255 = 100.
 */
fun withAlpha(rgb: Int, alpha: Int): Int {
    return androidx.core.graphics.ColorUtils.setAlphaComponent(rgb, Color.alpha(rgb) * alpha / 255)
}

/**
 * An IntArray is widened element by element, a LongArray is returned as it is, and any other
 * Serializable gives null.
 */
fun Serializable.toLongArray(): LongArray? {
    if (this is IntArray) return LongArray(this.size) { this[it].toLong() }
    if (this is LongArray) return this
    return null
}

/**
 * Returns null when no system-app provider answers the emoji font intent, or when its package
 * cannot be found.
 */
fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
    var fontRequest: androidx.core.provider.FontRequest? = null
    // On API 28 and later, the API28 helper reads the signing signatures.
    val helper: androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() else androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
    val packageManager = context.packageManager
    androidx.core.util.Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    val providers = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
    // first provider that belongs to a system app
    val providerInfo = providers.asSequence()
        .map { it.providerInfo }
        .firstOrNull { it != null && it.applicationInfo != null && (it.applicationInfo.flags and 1) == 1 }
    if (providerInfo != null) {
        fontRequest = try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            val signatures = helper.getSigningSignatures(packageManager, packageName)
            // All signatures go into one certificate set, which is wrapped in a single-element
            // list for FontRequest.
            val certificates = signatures.map { it.toByteArray() }
            androidx.core.provider.FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    }
    return fontRequest?.let { FontRequestEmojiCompatConfig(context, it) }
}

/**
 * Counts how many of the selection's tracks are excluded at this instant. It reports one location
 * with none excluded, and length tracks with that many excluded.
 */
fun ExoTrackSelection.createStatsSnapshot(): FallbackOptions {
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val length = this.length()
    var resourceCount = 0
    for (i in 0 until length) {
        if (this.isTrackExcluded(i, elapsedRealtime)) {
            resourceCount++
        }
    }
    return FallbackOptions(1, 0, length, resourceCount)
}

/**
 * Does nothing when the folder cannot be made or filename is null, and the result of the delete is
 * ignored.
 */
fun deleteInstrumentFile(filename: String?) {
    val instrumentDir = getInstrumentDir()
    if (instrumentDir != null && filename != null) {
        File(instrumentDir, filename).delete()
    }
}

/**
 * Walks baseContext links from the application context until it reaches an Application, then asks
 * Hilt for the entry point. It throws IllegalStateException as soon as a context in the chain is
 * not a ContextWrapper.
 */
fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
    val applicationContext = context.applicationContext
    val application: Application
    if (applicationContext is Application) {
        application = applicationContext
    } else {
        var current = applicationContext
        do {
            if (current !is ContextWrapper) {
                throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
            }
            current = current.baseContext
        } while (current !is Application)
        application = current as Application
    }
    return dagger.hilt.EntryPoints.get(application, entryPoint)
}

/**
 * When the looked-up value names a resource (resourceId nonzero), its color is read through
 * getColor. Otherwise its data field is returned as the color.
 */
fun resolveColorAttr(attr: Int, view: View): Int {
    val context = view.context
    val value = u.u(view.context, attr, view.javaClass.canonicalName)
    return if (value.resourceId != 0) {
        context.getColor(value.resourceId)
    } else {
        value.data
    }
}

/**
 * Follows the same rule as resolveColorAttr, but a null lookup result falls back to default.
 */
fun getColorOrDefault(context: Context, attr: Int, default: Int): Int {
    val value = u.s(context, attr)
    val color = value?.let { if (it.resourceId != 0) context.getColor(it.resourceId) else it.data }
    return color ?: default
}

/**
 * Tries the AppCompat path first while useDrawableCompat holds. After that it falls back to
 * Resources.getDrawable, using the given theme or the resource context's own theme.
 */
fun getDrawableCompat(
    baseContext: Context,
    resourceContext: Context,
    id: Int,
    theme: Resources.Theme?,
): Drawable? {
    try {
        if (useDrawableCompat) {
            return loadDrawableWithTheme(resourceContext, id, theme)
        }
    } catch (e: NoClassDefFoundError) {
        // The flag is global, so a missing class turns off the AppCompat path for every later
        // call.
        useDrawableCompat = false
    } catch (e: IllegalStateException) {
        // The exception is rethrown only when both contexts share a package. For another package,
        // the drawable is loaded without a theme.
        if (baseContext.packageName == resourceContext.packageName) {
            throw e
        }
        return resourceContext.getDrawable(id)
    } catch (e: Resources.NotFoundException) {}
    val myTheme = theme ?: resourceContext.theme
    val resources = resourceContext.resources
    return resources.getDrawable(id, myTheme)
}

/**
 * Creates the folder on demand under the SDK application's cache directory. It returns null when
 * the folder neither exists nor can be made.
 */
fun getInstrumentDir(): File? {
    val file = File(FacebookSdk.getApplicationContext().cacheDir, "instrument")
    return if (file.exists() || file.mkdirs()) {
        file
    } else {
        null
    }
}

/**
 * Names are cached per class in Z.b, so the annotation is read only once per class. A missing or
 * empty Navigator.Name throws IllegalArgumentException and caches nothing.
 */
fun getNavigatorName(navigatorClass: Class<*>): String {
    val nameCache = Z.b
    var name = nameCache.get(navigatorClass)
    if (name != null) return name
    val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
    if (annotation != null) name = annotation.value
    if (name == null || name.isEmpty()) {
        throw IllegalArgumentException("No @Navigator.Name annotation found for ${navigatorClass.simpleName}")
    }
    nameCache.put(navigatorClass, name)
    return name
}

/**
 * Color 0 always counts as dark. Any other color is light when its luminance is above 0.5.
 */
fun isColorLight(color: Int): Boolean {
    return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5
}

/**
 * Matches on the package prefix only.
 */
fun StackTraceElement.isFacebookFrame(): Boolean {
    return this.className.startsWith("com.facebook")
        || this.className.startsWith("com.meta")
}

/**
 * Returns true at the first Facebook or Meta frame that is not skipped. Frames in the codeless or
 * suggested-events modules are skipped only when their method names start with onClick,
 * onItemClick or onTouch; any other method there counts.
 */
fun Thread.isInstrumentedStack(): Boolean {
    val stackTrace = this.stackTrace
    if (stackTrace != null) {
        for (element in stackTrace) {
            if (element.isFacebookFrame()) {
                // Frames outside those two modules count at once, whatever their method.
                if (!element.className.startsWith("com.facebook.appevents.codeless")) {
                    if (!element.className.startsWith("com.facebook.appevents.suggestedevents")) {
                        return true
                    }
                }
                // click and touch handlers of the codeless / suggested-events modules are ignored
                if (element.methodName.startsWith("onClick")) {
                    continue
                }
                if (element.methodName.startsWith("onItemClick")) {
                    continue
                }
                if (element.methodName.startsWith("onTouch")) {
                    continue
                }
                return true
            }
        }
    }
    return false
}

/**
 * Composites defaultBg over rgb after scaling defaultBg's alpha by the fraction. Alpha 0.5 on an
 * opaque background gives round(0.5*255) = 128.
 */
fun applyAlphaFraction(alpha: Float, rgb: Int, defaultBg: Int): Int {
    val alphaPercent = Math.round(alpha * Color.alpha(defaultBg))
    val bgWithAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(defaultBg, alphaPercent)
    return androidx.core.graphics.ColorUtils.compositeColors(bgWithAlpha, rgb)
}

/**
 * This is a process-wide switch read by getDrawableCompat. It is volatile, so when one thread
 * turns it off, the other threads see the change.
 */
@Volatile var useDrawableCompat = true

/**
 * With a theme, a w.c_2 wrapper of context receives that theme and its resources' configuration,
 * and the drawable is loaded through that wrapper. Without a theme, the context is used as it is.
 */
fun loadDrawableWithTheme(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
    val themedContext = if (theme != null) {
        val wrapper = w.c_2(context)
        wrapper.b = theme
        wrapper.a(theme.resources.configuration)
        wrapper
    } else {
        context
    }
    val res = androidx.appcompat.content.res.AppCompatResources.getDrawable(themedContext, id)
    return res
}

/**
 * Any failure in reading or parsing, a missing file included, deletes the file and returns null,
 * so a bad file is not read again.
 */
fun readJsonFile(filename: String?): JSONObject? {
    val dir = getInstrumentDir() ?: return null
    filename ?: return null
    val file = File(dir, filename)
    return try {
        val content = Utility.readStreamToString(FileInputStream(file))
        JSONObject(content)
    } catch (e: Exception) {
        deleteInstrumentFile(filename)
        null
    }
}

/**
 * Writes to standard error with an SLF4J prefix, and a null message prints as null.
 */
fun logWarning(s: String?) {
    System.err.println("SLF4J: $s")
}

/**
 * printStackTrace also writes to standard error, so the message and the trace share one stream.
 */
fun logException(s: String?, t: Throwable) {
    val err = System.err
    err.println(s)
    err.println("Reported exception:")
    t.printStackTrace()
}

/**
 * Posts the reports as one string under key, merged with any data processing options, to the app's
 * instruments Graph path. An empty array or a JSON error sends nothing.
 */
fun sendInstrumentReports(key: String?, reports: JSONArray, callback: GraphRequest.Callback?) {
    if (reports.length() == 0) return

    val publishParams = JSONObject()
    try {
        publishParams.put(key, reports.toString())
        val params = Utility.dataProcessingOptions
        if (params != null) {
            for (k in params.keys()) {
                publishParams.put(k, params.get(k))
            }
        }
    } catch (e: JSONException) {
        return
    }

    val pathFormat = "%s/instruments"
    // For app id 42, the path becomes "42/instruments".
    val publishAction = String.format(pathFormat, *arrayOf<Any?>(FacebookSdk.getApplicationId()))
    // The request runs asynchronously, and callback receives the response.
    com.facebook.GraphRequest.newPostRequest(null, publishAction, publishParams, callback).executeAsync()
}

/**
 * Creates the coroutine for this suspend block with receiver and completion, dispatches it through
 * its interceptor, and starts it.
 */
fun <R, T> (suspend R.() -> T).startSuspendBlock(receiver: R, completion: Continuation<T>): Unit =
    runSafely(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
    }

private inline fun runSafely(completion: Continuation<*>, block: () -> Any?) {
    try {
        block()
    } catch (e: Throwable) {
        // completion is resumed with the failure before the rethrow, so both the caller and the
        // continuation see the error.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Writes content as UTF-8 and replaces any file with that name. A null argument or a missing
 * folder means nothing is written.
 */
fun writeStringFile(filename: String?, content: String?) {
    val dir = getInstrumentDir() ?: return
    filename ?: return
    content ?: return
    val file = File(dir, filename)
    try {
        // use closes the stream even when the write fails.
        FileOutputStream(file).use { stream ->
            stream.write(content.toByteArray(Charsets.UTF_8))
        }
    } catch (e: Exception) {
        // swallow
    }
}

/**
 * Requires index in [0, size), while checkPositionIndex also accepts size. Index 5 with size 5
 * gives "index (5) must be less than size (5)"; a negative size with a nonnegative index throws
 * IllegalArgumentException instead.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index in 0 until size) {
        return
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        com.google.common.base.Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message.toString())
}

/**
 * Accepts 0 through size inclusive, so index 5 with size 5 passes.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index !in 0..size) {
        throw IndexOutOfBoundsException(describePositionIndex(index, size, "index").toString())
    }
}
