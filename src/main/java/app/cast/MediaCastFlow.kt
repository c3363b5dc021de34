/*
 * Casts a media URI by serving it from this device. It copies the URI to a file on the IO
 * dispatcher and checks that the shared cast server can run. It then points that server at the
 * file and MIME type and looks up a local IPv4 address. Finally it hands a MediaInfo for the
 * resulting URL to CastMediaAction on the main thread. Each failed step shows a notice on the main
 * thread and stops the flow.
 */
package app.cast

import android.content.Context
import app.server.CastServerHolder
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaCastFlow(
    private val mimeType: String,
    private val metadataType: Int,
    private val mediaUri: String,
    private val context: Context,
    private val title: String,
    private val session: CastSession,
) {
    suspend fun start() {
        val currentFile = withContext(Dispatchers.IO) { UriToFileCopier(mediaUri, context).copy() }

        if (currentFile == null || !currentFile.exists()) {
            withContext(Dispatchers.Main) { showNoFileNotice(context) }
            return
        }
        val servable = withContext(Dispatchers.IO) { ensureServerRunning() }

        if (!servable) {
            withContext(Dispatchers.Main) { resetCastServer(context) }
            return
        }
        // This has to happen before the URL reaches the receiver. If the holder has no server, the
        // step is silently skipped.
        CastServerHolder.server?.apply {
            this.file = currentFile
            this.mimeType = this@MediaCastFlow.mimeType
        }

        val ipAddress = withContext(Dispatchers.IO) { LocalIpLookup().lookup() }

        if (ipAddress != null) {
            val port = 8080
            // The millisecond timestamp query gives each cast a distinct URL for the same host and
            // port.
            val timestamp = System.currentTimeMillis()
            val mediaUrl = "http://$ipAddress:$port/?t=$timestamp"

            val mediaMetadata =
                MediaMetadata(metadataType).apply {
                    putString(MediaMetadata.KEY_TITLE, title)
                }

            val mediaInfo =
                MediaInfo
                    .Builder(mediaUrl)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(mimeType)
                    .setMetadata(mediaMetadata)
                    .build()

            withContext(Dispatchers.Main) {
                CastMediaAction(session, mediaInfo, context).cast()
            }
        } else {
            withContext(Dispatchers.Main) {
                showNoIpNotice(context)
            }
        }
    }
}
