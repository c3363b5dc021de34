/*
 * Checks the version helpers. Both isAtLeast flags hold on the Robolectric SDK level.
 * isCodenameAtLeast treats REL as no preview, and for other codenames S is reached by Tiramisu but
 * not by R.
 */
package os.version

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionCompatTest {
    @Test
    fun releaseBuildsGoByNumberAndPreviewsByCodename() {
        assertTrue(VersionCompat.isAtLeastS)
        assertTrue(VersionCompat.isAtLeastVanillaIceCream)
        assertFalse(VersionCompat.isCodenameAtLeast("S", "REL"))
        assertTrue(VersionCompat.isCodenameAtLeast("S", "Tiramisu"))
        assertFalse(VersionCompat.isCodenameAtLeast("S", "R"))
    }
}
