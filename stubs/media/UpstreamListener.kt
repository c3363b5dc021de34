// Stands in for ExoPlayer's SampleQueue.UpstreamFormatChangedListener in its R8-shrunk shape (the format argument dropped).
package media

interface UpstreamListener {
    fun postUpdate()
}
