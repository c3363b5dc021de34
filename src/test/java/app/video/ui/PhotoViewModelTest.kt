/*
 * Fills a fake MediaStore provider with three images and checks PhotoViewModel. loadPhotos
 * publishes photoList asynchronously, so the test polls it against a deadline while idling the
 * main looper. Index selection only takes effect for an index inside the loaded list. The search
 * and refresh coroutine classes are run directly in runBlocking and fill the photo list and the
 * album list.
 */
package app.video.ui

import android.os.Looper
import android.provider.MediaStore
import app.media.FakeMediaProvider
import app.media.ImageSource
import com.bridaren.casttotv.model.AlbumModel
import com.bridaren.casttotv.model.PhotoModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoViewModelTest {
    private val viewModel = PhotoViewModel(ImageSource(RuntimeEnvironment.getApplication()))
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Before
    fun fill() {
        FakeMediaProvider.register()
        FakeMediaProvider.insert(images, "beach.jpg", "Camera", 10)
        FakeMediaProvider.insert(images, "cat.png", "Pets", 20)
        FakeMediaProvider.insert(images, "dog.png", "Pets", 30)
    }

    @Test
    fun loadPhotosListsThemAndSelectPhotoKeepsToTheList() {
        // Nothing is selected before a list has loaded.
        viewModel.selectPhoto(0)
        // With no list loaded, selectPhoto(0) changes nothing, so selectedIndexData stays unset.
        assertNull(viewModel.selectedIndexData.value)

        viewModel.loadPhotos()
        val deadline = System.currentTimeMillis() + 5000
        // Waits at most 5 s. The !! below fails the test if the list never arrived.
        while (viewModel.photoList.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val photos = viewModel.photoList.value!!
        // The highest fourth argument, dog.png with 30, comes first.
        assertEquals(listOf("dog.png", "cat.png", "beach.jpg"), photos.map { (it as PhotoModel).name })

        viewModel.selectPhoto(1)
        // Index 3 is past the last of three photos and -1 is below the first, so both calls are
        // ignored and the choice of 1 stands.
        viewModel.selectPhoto(3)
        viewModel.selectPhoto(-1)
        assertEquals(1, viewModel.selectedIndexData.value)
        // The selected photo follows the index into the loaded list, here cat.png.
        assertEquals(photos[1], viewModel.selectedPhotoData.value)
    }

    @Test
    fun searchAndRefreshFillTheBucketAndAlbumLists() = runBlocking {
        PhotoSearchCoroutine(viewModel, "Pets").search()
        PhotoRefreshCoroutine(viewModel).refresh()
        // Searching for Pets keeps its two images in newest-first order.
        assertEquals(listOf("dog.png", "cat.png"), viewModel.photoList.value!!.map { (it as PhotoModel).name })
        // The refresh publishes one album entry per bucket, with Pets listed before Camera.
        assertEquals(listOf("Pets", "Camera"), viewModel.photoRefreshData.value!!.map { (it as AlbumModel).name })
    }
}
