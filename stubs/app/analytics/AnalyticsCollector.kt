// Stand-in for ExoPlayer 2's DefaultAnalyticsCollector with the private player and MediaPeriodQueueTracker that R8 widened (RunnableTask cases 25 and 26); no analytics listener is registered here, so a DRM error reaches nobody.
package app.analytics

import app.binding.QueueTracker
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId

class AnalyticsCollector(val player: Player) {
    val queueTracker = QueueTracker(Timeline.Period())

    fun onDrmError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception?) {}
}
