/*
 * Checks that an EnumEntryList built from some enum constants answers contains, indexOf and
 * lastIndexOf by the constants it was given, and that Java serialization brings it back as a list
 * equal to the enum's full values().
 */
package app.enums

import com.utility.remoteservice.constant.ConnectStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class EnumEntryListTest {
    @Test
    fun looksUpByOrdinalAndSurvivesSerialization() {
        val all = EnumEntryList(ConnectStatus.values())
        val firstTwo = EnumEntryList(arrayOf(ConnectStatus.CONNECT_STATUS_IDLE, ConnectStatus.CONNECT_STATUS_OPEN))
        assertTrue(all.contains(ConnectStatus.CONNECT_STATUS_CLOSE))
        assertFalse(firstTwo.contains(ConnectStatus.CONNECT_STATUS_CLOSE))
        // A constant of the same enum that is outside the given array is not found.
        assertEquals(-1, firstTwo.indexOf(ConnectStatus.CONNECT_STATUS_CLOSE))
        assertEquals(1, all.lastIndexOf(ConnectStatus.CONNECT_STATUS_OPEN))

        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(firstTwo) }.toByteArray()
        val back = ObjectInputStream(ByteArrayInputStream(bytes)).readObject()
        // Only the enum class is written, so the list comes back with all its constants.
        assertTrue(back is EnumEntryList<*>)
        // A list holding only the first two constants deserializes into all of them, equal to a
        // plain List of values().
        assertEquals(ConnectStatus.values().toList(), back)
    }
}
