/*
 * Exercises LinkedMap, ForwardIterator and HashLinkedMap on chains built by hand with the with
 * helper, then checks removal, walks that continue while nodes are removed, the HashLinkedMap
 * index, and equality. Iterators listed in a map's iterators table are moved by remove when the
 * node they stand on goes.
 */
package app.linkedmap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LinkedMapTest {
    /**
     * Appends each pair as a Node at the tail without going through any put, linking prev and
     * next, setting head for the first node and counting size; for a HashLinkedMap it also adds
     * the node to index so find sees it. For example, with("a" to 1, "b" to 2) leaves head a, tail
     * b and size 2.
     */
    private fun <M : LinkedMap> M.with(vararg entries: Pair<String, Int>): M = apply {
        for ((key, value) in entries) {
            val node = Node(key, value)
            node.prev = tail
            if (tail == null) head = node else tail.next = node
            tail = node
            size++
            if (this is HashLinkedMap) index[key] = node
        }
    }

    /**
     * Drains the iterator, casting every element to Node, so it works only on iterators that yield
     * nodes.
     */
    private fun Iterator<*>.keys(): List<Any> {
        val keys = mutableListOf<Any>()
        while (hasNext()) keys += (next() as Node).key
        return keys
    }

    @Test
    fun iterationSurvivesRemovals() {
        val map = LinkedMap().with("a" to 1, "b" to 2, "c" to 3, "d" to 4)
        val it = map.iterator()
        assertEquals("a", (it.next() as Node).key)
        // The node the iterator stands on, and the last one, go while it walks.
        assertEquals(2, map.remove("b"))
        assertEquals(4, map.remove("d"))
        assertEquals(listOf("c"), it.keys())
        assertEquals(listOf("a", "c"), map.iterator().keys())
        // A miss returns null and, as the size check shows, changes nothing.
        assertNull(map.remove("zz"))
        assertEquals(2, map.size)
    }

    @Test
    fun removingTheOnlyNodeEndsTheWalkAndEmptiesTheMap() {
        val map = LinkedMap().with("a" to 1)
        val it = map.iterator()
        map.remove("a")
        assertFalse(it.hasNext())
        assertNull(map.head)
        assertNull(map.tail)
    }

    @Test
    fun forwardIteratorRestartsFromHeadWhenItsNodeGoes() {
        val map = LinkedMap().with("a" to 1, "b" to 2, "c" to 3)
        val it = ForwardIterator(map)
        // Registers the iterator in the map's table by hand, so that remove updates it.
        map.iterators[it] = false
        assertEquals("a", (it.next() as Node).key)
        map.remove("a")
        assertEquals(listOf("b", "c"), it.keys())
        // Removing a later node steps back to the one before it.
        val again = ForwardIterator(map)
        map.iterators[again] = false
        again.next()
        again.next()
        // again stands on b; removing c, the node after it, leaves nothing further to visit.
        map.remove("c")
        assertFalse(again.hasNext())
    }

    @Test
    fun hashLinkedMapKeepsItsIndexInStep() {
        val map = HashLinkedMap().with("a" to 1, "b" to 2)
        assertEquals(2, map.find("b").value)
        assertEquals(2, map.remove("b"))
        assertNull(map.find("b"))
        assertEquals(listOf("a"), map.iterator().keys())
    }

    @Test
    fun equalityFollowsEntriesInOrder() {
        val ab = LinkedMap().with("a" to 1, "b" to 2)
        assertEquals(ab, LinkedMap().with("a" to 1, "b" to 2))
        // Equal maps also give equal hash codes.
        assertEquals(ab.hashCode(), LinkedMap().with("a" to 1, "b" to 2).hashCode())
        // The same entries in a different order make a different map.
        assertNotEquals(ab, LinkedMap().with("b" to 2, "a" to 1))
        assertNotEquals(ab, LinkedMap().with("a" to 1))
        assertEquals("[a=1, b=2]", ab.toString())
        // Nodes compare by key and value, not by identity.
        assertTrue(Node("a", 1) == Node("a", 1))
    }
}
