/*
 * Tests the video, photo and audio loaders against FakeMediaProvider serving MediaStore's
 * authority. Each test fills one collection with the same six rows through fill, invokes a loader
 * with the runBlocking scope, and compares the result with models built from the same names,
 * content URIs and derived numbers. Full lists come newest date_added first. Album lists group by
 * bucket, order by count descending and use the newest item as cover. Bucket loaders keep only
 * rows of the given bucket name.
 */
package app.media

import android.net.Uri
import android.provider.MediaStore
import com.bridaren.casttotv.model.AlbumModel
import com.bridaren.casttotv.model.AudioModel
import com.bridaren.casttotv.model.PhotoModel
import com.bridaren.casttotv.model.VideoModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaLoadersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val videoRepository = MediaRepository(context)
    private val photoSource = ImageSource(context)
    private val audioSource = AudioSource(context)

    /**
     * Registers the MediaStore provider and adds six rows: Camera holds a, b, c; "Tom's trip" holds
     * d; e and f have no bucket. Each row's duration is date * 100 and its size date * 1000.
     * Returns each name's content URI.
     */
    private fun fill(collection: Uri): Map<String, String> {
        // The provider is registered per test inside fill, so the last test, which skips fill,
        // runs with no provider at all.
        FakeMediaProvider.register()
        // Rows go in a to f, so the fresh table numbers them 1 to 6 and f's URI ends in /6.
        return listOf(
            Triple("a", "Camera", 10L), Triple("b", "Camera", 30L), Triple("c", "Camera", 50L),
            Triple("d", "Tom's trip", 40L), Triple("e", null, 20L), Triple("f", null, 60L),
        ).associate { (name, bucket, date) -> name to FakeMediaProvider.insert(collection, name, bucket, date, date * 100, date * 1000) }
    }

    /**
     * Names ordered by date_added, newest first, with their dates; f at 60 expects duration 6000
     * and size 60000.
     */
    private val newestFirst = listOf("f" to 60L, "c" to 50L, "d" to 40L, "b" to 30L, "e" to 20L, "a" to 10L)

    @Test
    fun allVideosAreNewestFirstWithTheirDuration() = runBlocking {
        val uris = fill(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        val videos = AllVideosLoader(videoRepository)(this)
        assertEquals(newestFirst.map { (name, date) -> VideoModel(name, uris.getValue(name), date * 100) }, videos)
        // f, the newest and sixth inserted, comes first with duration 60 * 100 = 6000.
        assertEquals(VideoModel("f", "content://media/external/video/media/6", 6000), videos[0])
    }

    @Test
    fun videoAlbumsAreBucketsByCountWithTheNewestAsCover() = runBlocking {
        val uris = fill(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        // Rows with no bucket merge into one album named by R.string.other.
        assertEquals(
            listOf(AlbumModel("Camera", 3, uris["c"]), AlbumModel("Other", 2, uris["f"]), AlbumModel("Tom's trip", 1, uris["d"])),
            VideoAlbumLoader(videoRepository)(this),
        )
    }

    @Test
    fun bucketVideosMatchTheBoundNameWithZeroDuration() = runBlocking {
        val uris = fill(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        // The bucket video loader gives duration 0 even though the rows carry one, and keeps
        // newest first: c 50, b 30, a 10.
        assertEquals(listOf("c", "b", "a").map { VideoModel(it, uris.getValue(it), 0) }, BucketVideosLoader("Camera", videoRepository)(this))
        // The quote would break a selection that held the name itself.
        assertEquals(listOf("d"), BucketVideosLoader("Tom's trip", videoRepository)(this).map { it.name })
    }

    @Test
    fun allPhotosAreNewestFirst() = runBlocking {
        val uris = fill(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val photos = PhotoLoader(photoSource)(this)
        assertEquals(newestFirst.map { (name, _) -> PhotoModel(name, uris.getValue(name)) }, photos)
        // A photo's path is its content URI.
        assertEquals("content://media/external/images/media/6", photos[0].path)
    }

    @Test
    fun photoAlbumsAreBucketsByCountWithTheNewestAsCover() = runBlocking {
        val uris = fill(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        assertEquals(
            listOf(AlbumModel("Camera", 3, uris["c"]), AlbumModel("Other", 2, uris["f"]), AlbumModel("Tom's trip", 1, uris["d"])),
            PhotoAlbumLoader(photoSource)(this),
        )
    }

    @Test
    fun bucketPhotosMatchTheBoundName() = runBlocking {
        val uris = fill(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        assertEquals(listOf("c", "b", "a").map { PhotoModel(it, uris.getValue(it)) }, PhotoBucketLoader("Camera", photoSource)(this))
        assertEquals(listOf("d"), PhotoBucketLoader("Tom's trip", photoSource)(this).map { it.name })
    }

    @Test
    fun allAudioIsNewestFirstWithItsSize() = runBlocking {
        val uris = fill(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        val audios = AudioLoader(audioSource)(this)
        // Sizes are date * 1000, so f is 60000 and a is 10000.
        assertEquals(newestFirst.map { (name, date) -> AudioModel(name, uris.getValue(name), date * 1000) }, audios)
        assertEquals("content://media/external/audio/media/6", audios[0].path)
    }

    @Test
    fun audioAlbumsAreBucketsByCountWithTheNewestAsCover() = runBlocking {
        val uris = fill(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        assertEquals(
            listOf(AlbumModel("Camera", 3, uris["c"]), AlbumModel("Other", 2, uris["f"]), AlbumModel("Tom's trip", 1, uris["d"])),
            AudioAlbumLoader(audioSource)(this),
        )
    }

    @Test
    fun bucketAudioMatchesTheBoundNameWithItsSize() = runBlocking {
        val uris = fill(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        // Filtering newestFirst by names in "abc" keeps c, b and a in date order, with sizes
        // 50000, 30000 and 10000.
        assertEquals(newestFirst.filter { it.first in "abc" }.map { (name, date) -> AudioModel(name, uris.getValue(name), date * 1000) }, AudioBucketLoader("Camera", audioSource)(this))
        assertEquals(listOf("d"), AudioBucketLoader("Tom's trip", audioSource)(this).map { it.name })
    }

    @Test
    fun noMediaProviderGivesAnEmptyList() = runBlocking {
        // With no provider for MediaStore's authority the query returns no cursor.
        assertEquals(emptyList<VideoModel>(), AllVideosLoader(videoRepository)(this))
    }
}
