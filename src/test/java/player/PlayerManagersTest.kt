/*
 * Plays a generated WAV tone through the audio and video player managers and checks the duration,
 * playing flag and position they publish. toneWav builds the file and wav writes it to the cache
 * directory. playTone starts playback with the audio track disabled. idleUntil advances the main
 * looper in 50 ms steps until a condition holds or ten real seconds pass.
 */
package player

import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** A mono 16-bit PCM WAV of [seconds] at 8 kHz: a quiet 200 Hz square wave. */
fun toneWav(seconds: Int): ByteArray {
    // The tone has 8000 mono 16-bit samples per second, at two bytes each, after a 44-byte header.
    val samples = 8000 * seconds
    val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
    // The RIFF size counts everything after its own field: 36 more header bytes plus the sample
    // data.
    data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
    // The fmt chunk is 16 bytes: PCM format 1, one channel, 8000 Hz, a byte rate of 8000*2 =
    // 16000, a block align of 2, and 16 bits per sample.
    data.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
    data.put("data".toByteArray()).putInt(samples * 2)
    // The sign flips every 20 samples, so one period is 40 samples, and 8000 / 40 = 200 Hz.
    for (i in 0 until samples) data.putShort(if (i / 20 % 2 == 0) 1000 else -1000)
    return data.array()
}

@RunWith(RobolectricTestRunner::class)
class PlayerManagersTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun wav(seconds: Int): Uri {
        val file = File(context.cacheDir, "tone$seconds.wav")
        file.writeBytes(toneWav(seconds))
        return Uri.fromFile(file)
    }

    private fun idleUntil(done: () -> Boolean) {
        // The deadline is in real time. Each step idles 50 ms of looper time, then sleeps 5 ms so
        // the player's own threads can make progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        // Checking done() once more makes a timeout fail with a message instead of returning
        // quietly.
        assertTrue("timed out", done())
    }

    // Robolectric's AudioTrack takes every sample at once, so the audio track is left unplayed and
    // the player's own clock moves the position, one idled millisecond per millisecond.
    private fun playTone(player: ExoPlayer) {
        player.trackSelectionParameters =
            player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        player.setMediaItem(MediaItem.fromUri(wav(10)))
        player.prepare()
        player.play()
    }

    @Test
    fun audioPlayerPublishesDurationPlayingAndPosition() {
        val manager = AudioPlayerManager(context)
        manager.preparePlayer()
        val player = manager.exoPlayer!!
        playTone(player)
        idleUntil { manager.playingAudioData.value == true }
        // 80,000 samples at 8 kHz is 10 s, published as 10,000 ms.
        assertEquals(10_000L, manager.durationAudioData.value)
        idleUntil { (manager.positionAudioData.value ?: 0L) >= 1000L }
        assertEquals(true, manager.playingAudioData.value)
        player.pause()
        idleUntil { manager.playingAudioData.value == false }
        // The last update in flight when the pause lands may still publish; after that it holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The position is read only after one settling second, and must then stay the same through
        // three more idled seconds while paused.
        val pausedAt = manager.positionAudioData.value!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(pausedAt, manager.positionAudioData.value)
        player.release()
    }

    @Test
    fun videoResetStopsTheItemButKeepsThePlayer() {
        val manager = VideoPlayerManager(context)
        manager.ensurePlayer()
        val player = manager.player!!
        playTone(player)
        idleUntil { (manager.videoPosition.value ?: 0L) > 0L }
        assertEquals(true, manager.videoPlaying.value)
        assertEquals(10_000L, manager.videoDuration.value)

        // reset removes the media item but keeps the same player instance on the manager, and it
        // publishes the position back as zero.
        manager.reset()
        idleUntil { manager.videoPlaying.value == false }
        assertSame(player, manager.player)
        assertEquals(0, player.mediaItemCount)
        assertEquals(0L, manager.videoPosition.value)
        player.release()
    }
}
