/*
 * Round-trips ExoPlayer objects through their own toBundle() and BundleDecoder.fromBundle, and
 * expects an equal object back. BundleDecoder is built with 0 for the Cue and with 11 for the
 * AdGroup.
 */
package app.bundle

import android.net.Uri
import android.text.Layout
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.text.Cue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleDecoderTest {
    @Test
    fun cueBundledByExoPlayerIsRebuiltEqual() {
        // Sets text, alignment, line, position, size, window colour and shear, so the equality
        // check covers each of them.
        val cue = Cue.Builder().setText("Hello").setTextAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLine(0.9f, Cue.LINE_TYPE_FRACTION).setPosition(0.5f).setSize(0.8f)
            .setWindowColor(0x7F00FF00).setShearDegrees(-5f).build()

        assertEquals(cue, BundleDecoder(0).fromBundle(cue.toBundle()))
    }

    @Test
    fun adGroupBundledByExoPlayerIsRebuiltEqual() {
        // An ad group at 1,000,000 µs with two ads, one URI, a duration for each ad, a resume
        // offset and server-side insertion.
        val group = AdPlaybackState.AdGroup(1_000_000L).withAdCount(2)
            .withAdUri(Uri.parse("http://127.0.0.1/ad.mp4"), 0).withAdDurationsUs(longArrayOf(5_000_000L, 7_000_000L))
            .withContentResumeOffsetUs(250_000L).withIsServerSideInserted(true)

        assertEquals(group, BundleDecoder(11).fromBundle(group.toBundle()))
    }
}
