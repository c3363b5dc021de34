// Stands in for Lottie's network.NetworkCache (its file methods are package-private there): writes a fetched animation to a temp file in its folder.
package app.player.ui

import java.io.File
import java.io.InputStream

class AnimationCache(private val dir: File) {

    fun cacheDir(): File {
        if (!dir.isDirectory) {
            dir.mkdirs()
        }
        return dir
    }

    fun writeTempFile(url: String, stream: InputStream, format: CacheFormat): File {
        val file = File(cacheDir(), fileNameFor(url, format, true))
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    companion object {
        @JvmStatic
        fun fileNameFor(url: String, format: CacheFormat, isTemp: Boolean): String =
            "lottie_cache_" + url.replace(Regex("\\W+"), "") + if (isTemp) format.tempExtension() else format.extension
    }
}
