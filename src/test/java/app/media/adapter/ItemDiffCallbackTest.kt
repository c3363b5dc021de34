/*
 * Checks ItemDiffCallback for each list kind it can be built with: areItemsTheSame compares one
 * key field, and areContentsTheSame compares whole items. Each case gives an item, an item with
 * the same key but another field changed, and an item with a different key. A table loop runs both
 * methods on these three and uses the case label as the failure message. A last check shows that
 * the kind fixes the class the items are cast to.
 */
package app.media.adapter

import androidx.mediarouter.media.MediaRouter
import app.model.CastDeviceModel
import app.model.FeatureModel
import com.bridaren.casttotv.model.AlbumModel
import com.bridaren.casttotv.model.AudioModel
import com.bridaren.casttotv.model.LanguageItem
import com.bridaren.casttotv.model.PhotoModel
import com.bridaren.casttotv.model.VideoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemDiffCallbackTest {

    /** For each kind: an item, one with the same row key but other contents, and one with another key. */
    @Test
    fun eachKindKeysRowsByItsFieldAndComparesWholeItems() {
        // CastDeviceModel needs a route; all three devices share the default one, so only their
        // names and addresses differ.
        val route = MediaRouter.getInstance(RuntimeEnvironment.getApplication()).defaultRoute
        // Each case is the kind number, the three items, and a label naming the field used as the
        // key.
        val cases: List<Triple<Int, List<Any>, String>> = listOf(
            Triple(0, listOf(AlbumModel("Camera", 3, "a"), AlbumModel("Camera", 4, "a"), AlbumModel("Screenshots", 3, "a")), "album name"),
            Triple(1, listOf(AudioModel("a", "/m/1.mp3", 10), AudioModel("b", "/m/1.mp3", 10), AudioModel("a", "/m/2.mp3", 10)), "audio path"),
            Triple(2, listOf(CastDeviceModel("TV", "10.0.0.2", route), CastDeviceModel("Living room", "10.0.0.2", route),
                CastDeviceModel("TV", "10.0.0.3", route)), "device ipAddress"),
            Triple(3, listOf(PhotoModel("p", "content://p/1"), PhotoModel("q", "content://p/1"), PhotoModel("p", "content://p/2")), "photo path"),
            Triple(4, listOf(VideoModel("v", "content://v/1", 1000), VideoModel("v", "content://v/1", 2000), VideoModel("v", "content://v/2", 1000)), "video path"),
            Triple(5, listOf(FeatureModel(1, "pkg.a", "A"), FeatureModel(1, "pkg.a", "A", isSelected = true), FeatureModel(1, "pkg.b", "A")), "feature packageName"),
            Triple(6, listOf(LanguageItem("en", "English", 1), LanguageItem("en", "English", 1, isChoose = true), LanguageItem("en", "Anglais", 1)), "language name"),
            // Any kind above 5 is the language kind.
            Triple(9, listOf(LanguageItem("en", "English", 1), LanguageItem("fr", "English", 2), LanguageItem("en", "Inglés", 1)), "language name (kind 9)"),
        )
        for ((kind, items, what) in cases) {
            val callback = ItemDiffCallback<Any>(kind)
            // Destructuring takes the first three items of the case's list.
            val (item, sameKey, otherKey) = items
            // An item matches itself and the same-key item, but not the item with another key.
            assertEquals(what, listOf(true, true, false), listOf(
                callback.areItemsTheSame(item, item), callback.areItemsTheSame(item, sameKey), callback.areItemsTheSame(item, otherKey)))
            assertEquals(what, listOf(true, false), listOf(
                callback.areContentsTheSame(item, item.let { copyOf(it) }), callback.areContentsTheSame(item, sameKey)))
        }
        // The kind fixes the class: an item of another list fails.
        assertThrows(ClassCastException::class.java) {
            // Kind 3 compares photos, so album items fail the cast.
            ItemDiffCallback<Any>(3).areItemsTheSame(AlbumModel("Camera", 1, null), AlbumModel("Camera", 1, null))
        }
    }

    /**
     * Makes a distinct but equal instance with each data class's copy; anything not matched is
     * cast to LanguageItem.
     */
    private fun copyOf(item: Any): Any = when (item) {
        is AlbumModel -> item.copy()
        is AudioModel -> item.copy()
        is CastDeviceModel -> item.copy()
        is PhotoModel -> item.copy()
        is VideoModel -> item.copy()
        is FeatureModel -> item.copy()
        else -> (item as LanguageItem).copy()
    }
}
