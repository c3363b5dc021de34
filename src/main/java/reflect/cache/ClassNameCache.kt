/*
 * Memoizes each marker's runtime class name in a concurrent map, computing it on the first lookup
 * for that marker.
 */
package reflect.cache

import app.model2.Marker
import java.util.concurrent.ConcurrentHashMap

object ClassNameCache {

    val cache = ConcurrentHashMap<Marker, String>()

    fun getClassName(marker: Marker): String {
        var name = cache[marker]
        if (name == null) {
            name = marker.javaClass.name
            cache[marker] = name
        }
        return name
    }
}
