/*
 * Checks EntryIterator over ArrayMap in two ways. Removing during iteration must not skip the
 * entry that moves into the freed slot. An entry must write through to the map and refuse use once
 * removed.
 */
package app.util.collection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EntryIteratorTest {
    private fun mapOf4() = ArrayMap().apply { put("a", 1); put("b", 2); put("c", 3); put("d", 4) }

    @Test
    fun removingContinuesWithTheEntryThatShiftedIntoTheSlot() {
        val map = mapOf4()
        val seen = ArrayList<Any?>()
        val iterator = EntryIterator(map)
        while (iterator.hasNext()) {
            val entry = iterator.next()
            seen.add(entry.key)
            // Removing b and d, the even values, must not skip c, which shifts into b's slot; seen
            // still lists all four keys.
            if ((entry.value as Int) % 2 == 0) iterator.remove()
        }
        assertEquals(listOf("a", "b", "c", "d"), seen)
        assertEquals(mapOf("a" to 1, "c" to 3), HashMap(map))
    }

    @Test
    fun writesThroughAndRefusesTheEntryAfterRemove() {
        val map = mapOf4()
        val iterator = EntryIterator(map)
        val entry = iterator.next()
        assertEquals(1, entry.setValue(10))
        assertEquals(10, map["a"])
        // The hash follows the Map.Entry rule, key hash xor value hash, using the new value 10.
        assertEquals("a".hashCode() xor 10, entry.hashCode())
        iterator.remove()
        // After remove, the entry throws on access, and a second remove without a call to next
        // throws too.
        assertThrows(IllegalStateException::class.java) { entry.key }
        assertThrows(IllegalStateException::class.java) { iterator.remove() }
    }
}
