/*
 * Checks that ClassNameCache.getClassName returns a Marker's runtime class name and stores it in
 * cache under that same marker instance.
 */
package reflect.cache

import app.model2.Marker
import org.junit.Assert.assertEquals
import org.junit.Test

class ClassNameCacheTest {
    private class Tagged : Marker

    @Test
    fun namesTheMarkersClassAndKeepsIt() {
        val marker = Tagged()
        assertEquals(Tagged::class.java.name, ClassNameCache.getClassName(marker))
        assertEquals(Tagged::class.java.name, ClassNameCache.cache[marker])
    }
}
