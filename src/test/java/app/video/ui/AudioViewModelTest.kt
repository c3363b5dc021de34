/*
 * Fills a fake MediaStore provider with three audio rows and checks what AudioViewModel publishes.
 * loadAudios fills audioListView off the test thread, so the test polls with a deadline while
 * idling the main looper. The search and refresh coroutine classes run directly inside runBlocking
 * and fill the track and album live data.
 */
package app.video.ui

import android.os.Looper
import android.provider.MediaStore
import app.media.AudioSource
import app.media.FakeMediaProvider
import com.bridaren.casttotv.model.AlbumModel
import com.bridaren.casttotv.model.AudioModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.AudioPlayerManager

@RunWith(RobolectricTestRunner::class)
class AudioViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = AudioViewModel(AudioSource(context), AudioPlayerManager(context))
    private val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    @Before
    fun fill() {
        FakeMediaProvider.register()
        // The fourth argument sets the order: the row with 30 comes first in the newest-first
        // list.
        FakeMediaProvider.insert(audio, "song.mp3", "Music", 10, size = 300)
        FakeMediaProvider.insert(audio, "memo.m4a", "Recordings", 20, size = 100)
        FakeMediaProvider.insert(audio, "hit.mp3", "Music", 30, size = 200)
    }

    @Test
    fun loadAudiosPublishesEveryTrackNewestFirst() {
        viewModel.loadAudios()
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5 s. Each pass sleeps so background work can run, then idles the main
        // looper so posted values land. The !! below fails the test if time ran out.
        while (viewModel.audioListView.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = viewModel.audioListView.value!!.map { it as AudioModel }
        // Sizes are checked with the names to show each row's size is read along with it.
        assertEquals(listOf("hit.mp3" to 200L, "memo.m4a" to 100L, "song.mp3" to 300L), list.map { it.name to it.size })
    }

    @Test
    fun searchFillsTheTrackListAndRefreshTheAlbums() = runBlocking {
        AudioSearchCoroutine(viewModel, "Music").search()
        AudioRefreshCoroutine(viewModel).refresh()
        // Searching for the album name Music keeps only its two tracks, still newest first.
        assertEquals(listOf("hit.mp3", "song.mp3"), viewModel.audioListView.value!!.map { (it as AudioModel).name })
        @Suppress("UNCHECKED_CAST")
        val albums = viewModel.audioSearchData.value as List<AlbumModel>
        // The refresh groups all three tracks by album and counts them: Music 2, Recordings 1.
        assertEquals(listOf("Music" to 2, "Recordings" to 1), albums.map { it.name to it.quantity })
    }
}
