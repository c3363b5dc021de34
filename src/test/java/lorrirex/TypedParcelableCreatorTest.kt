/*
 * Writes library parcelables to a Parcel and reads them back with TypedParcelableCreator, whose
 * integer argument chooses which kind of object it builds. Each test checks that a given kind
 * rebuilds an object equal to the one written.
 */
package lorrirex

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.StreamKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypedParcelableCreatorTest {
    // Writes with the library's writeToParcel and reads back through the creator kind.
    private fun roundTrip(value: Parcelable, type: Int): Any? {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Rewinds the parcel so that the creator reads, from the start, what writeToParcel
            // wrote.
            parcel.setDataPosition(0)
            return TypedParcelableCreator(type).createFromParcel(parcel)
        } finally {
            // Recycling in finally returns the parcel to the pool even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun streamKeyKindGivesAnEqualKey() {
        val key = StreamKey(1, 2, 3)
        assertEquals(key, roundTrip(key, 25))
    }

    @Test
    fun vorbisCommentKindGivesAnEqualComment() {
        val comment = VorbisComment("ARTIST", "Someone")
        assertEquals(comment, roundTrip(comment, 6))
    }
}
