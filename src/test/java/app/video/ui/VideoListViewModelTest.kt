/*
 * Fills a fake MediaStore provider with three videos and checks VideoListViewModel. refreshVideos
 * publishes videoList asynchronously, so the test polls for it against a deadline while idling the
 * main looper. The favorites and search blocks are invoked directly inside runBlocking and read
 * back from favorites and videos.
 */
package app.video.ui

import android.os.Looper
import android.provider.MediaStore
import app.media.FakeMediaProvider
import app.media.MediaRepository
import com.bridaren.casttotv.model.AlbumModel
import com.bridaren.casttotv.model.VideoModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.VideoPlayerManager

@RunWith(RobolectricTestRunner::class)
class VideoListViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = VideoListViewModel(MediaRepository(context), VideoPlayerManager(context))
    private val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    @Before
    fun fill() {
        FakeMediaProvider.register()
        // The last argument sets each row's duration, read back as a Long.
        FakeMediaProvider.insert(videos, "trip.mp4", "Camera", 10, duration = 4000)
        FakeMediaProvider.insert(videos, "cat.mp4", "Pets", 20, duration = 2000)
        FakeMediaProvider.insert(videos, "dog.mp4", "Pets", 30, duration = 3000)
    }

    @Test
    fun refreshVideosPublishesEveryVideoNewestFirst() {
        viewModel.refreshVideos()
        val deadline = System.currentTimeMillis() + 5000
        // Waits at most 5 s. The !! below fails the test if no list arrived.
        while (viewModel.videoList.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = viewModel.videoList.value!!.map { it as VideoModel }
        assertEquals(listOf("dog.mp4", "cat.mp4", "trip.mp4"), list.map { it.name })
        // Durations stay with their rows after sorting: dog 3000, cat 2000, trip 4000.
        assertEquals(listOf(3000L, 2000L, 4000L), list.map { it.duration })
    }

    @Test
    fun favoritesGetTheAlbumsAndSearchReplacesTheVideoList() = runBlocking {
        // Both blocks are invoked as functions.
        LoadFavoritesBlock(viewModel)()
        SearchVideosBlock(viewModel, "Pets")()
        // Idling lets any values the blocks posted to the main looper arrive before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // Favorites lists albums with their video counts: Pets 2, Camera 1.
        assertEquals(listOf("Pets" to 2, "Camera" to 1), viewModel.favorites.value!!.map { (it as AlbumModel).let { a -> a.name to a.quantity } })
        // The search for Pets fills videos with its two videos, newest first.
        assertEquals(listOf("dog.mp4", "cat.mp4"), viewModel.videos.value!!.map { (it as VideoModel).name })
        // The search results go to the video list, not to searchResults.
        assertEquals(null, viewModel.searchResults.value)
    }
}
