// Stands in for Lottie's network.FileExtension as of Lottie 6.4 (the 6.1.0 in the build has no GZIP): a cached animation's file suffix.
package app.player.ui

enum class CacheFormat(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    fun tempExtension(): String = ".temp$extension"
}
