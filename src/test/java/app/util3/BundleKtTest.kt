/*
 * Checks getCtaLayoutId, which maps a native style name to its layout resource, and toBundle,
 * which packs key-value pairs into a Bundle with each value under its own type. Each value must go
 * into the Bundle with its type, and an unsupported value must be refused.
 */
package app.util3

import com.bridaren.casttotv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleKtTest {

    @Test
    fun ctaLayoutIdMapsEachNativeStyleToItsLayoutAndDefaultsToMediaCtaTop() {
        assertEquals(R.layout.layout_native_small_cta_bottom, getCtaLayoutId("small_cta_bottom"))
        assertEquals(R.layout.layout_native_small_cta_right, getCtaLayoutId("small_cta_right"))
        assertEquals(R.layout.layout_native_media_cta_top_right, getCtaLayoutId("media_cta_top_right"))
        assertEquals(R.layout.layout_native_media_cta_top, getCtaLayoutId("media_cta_top"))
        assertEquals(R.layout.layout_native_media_cta_bottom, getCtaLayoutId("media_cta_bottom"))
        assertEquals(R.layout.layout_native_media_cta_bottom_right, getCtaLayoutId("media_cta_bottom_right"))
        // Names match exactly and with case: the empty string and an upper-case name both fall
        // back to the media_cta_top layout.
        assertEquals(R.layout.layout_native_media_cta_top, getCtaLayoutId(""))
        assertEquals(R.layout.layout_native_media_cta_top, getCtaLayoutId("SMALL_CTA_BOTTOM"))
    }

    @Test
    fun toBundleKeepsEachValueWithItsType() {
        // One pair of each kind, so each typed getter below proves its value went in under its own
        // type.
        val bundle = toBundle(
            "name" to "cast",
            "count" to 3,
            "size" to 4L,
            "ratio" to 0.5,
            "on" to true,
            "none" to null,
            "ids" to intArrayOf(1, 2),
        )

        // The null pair still counts as a key, which makes seven.
        assertEquals(7, bundle.size())
        assertEquals("cast", bundle.getString("name"))
        assertEquals(3, bundle.getInt("count"))
        assertEquals(4L, bundle.getLong("size"))
        assertEquals(0.5, bundle.getDouble("ratio"), 0.0)
        assertTrue(bundle.getBoolean("on"))
        assertTrue(bundle.containsKey("none"))
        // The key maps to null rather than being absent.
        assertNull(bundle.get("none"))
        assertArrayEquals(intArrayOf(1, 2), bundle.getIntArray("ids"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun toBundleRefusesAValueABundleCannotHold() {
        // A plain Any has no Bundle type, so toBundle throws IllegalArgumentException instead of
        // dropping the pair.
        toBundle("view" to Any())
    }
}
