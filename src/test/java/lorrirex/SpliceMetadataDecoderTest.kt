/*
 * Builds SCTE-35 splice_info_sections by hand, decodes them with SpliceMetadataDecoder, and checks
 * the command each one yields. section writes a 14-byte header in which only pts_adjustment, the
 * command length and the command type are set, and every other field is zero. spliceTime writes a
 * 5-byte time. The tests combine these into splice insert, time signal, splice schedule and
 * unknown commands. Times in 90 kHz ticks are checked both raw and as microseconds.
 */
package lorrirex

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class SpliceMetadataDecoderTest {
    // splice_info_section header with a 33-bit pts_adjustment, then the command.
    private fun section(ptsAdjustment: Long, type: Int, command: ByteArray): ByteArray {
        val header = ByteBuffer.allocate(14)
        header.put(0xFC.toByte()).putShort(0).put(0)
        // The first byte's low bit carries bit 32 of the adjustment. putInt writes the low 32
        // bits, so 0x8000_0000 lands whole in those four bytes.
        header.put((ptsAdjustment shr 32).toByte()).putInt(ptsAdjustment.toInt())
        header.put(0).put(0).put((command.size shr 8).toByte()).put(command.size.toByte()).put(type.toByte())
        return header.array() + command
    }

    // splice_time() with time_specified_flag set.
    private fun spliceTime(pts: Long) = ByteBuffer.allocate(5).put((0xFE or (pts shr 32).toInt()).toByte()).putInt(pts.toInt()).array()

    private fun decode(data: ByteArray): Metadata {
        val buffer = MetadataInputBuffer()
        // The decoder reads from the buffer's data. The !! below turns a null result into a test
        // failure.
        buffer.data = ByteBuffer.wrap(data)
        buffer.timeUs = 0
        return SpliceMetadataDecoder().decode(buffer)!!
    }

    @Test
    fun spliceInsertGivesItsCommandWithTimes() {
        val command = ByteBuffer.allocate(21)
            .putInt(0x12345678).put(0x7F) // event id, not cancelled
            .put(0xEF.toByte()) // out of network, program splice, duration, not immediate
            .put(spliceTime(90_000)) // 1 s
            .put(0xFE.toByte()).putInt(2_700_000) // auto return, 30 s break
            .putShort(0x0102).put(1).put(2)
            .array()
        val insert = decode(section(0, 5, command)).get(0) as SpliceInsertCommand
        assertEquals(0x12345678L, insert.spliceEventId)
        assertFalse(insert.spliceEventCancelIndicator)
        assertTrue(insert.outOfNetworkIndicator)
        assertTrue(insert.programSpliceFlag)
        assertFalse(insert.spliceImmediateFlag)
        // 90,000 ticks at 90 kHz is 1 s, so the playback position is 1,000,000 µs.
        assertEquals(90_000L, insert.programSplicePts)
        assertEquals(1_000_000L, insert.programSplicePlaybackPositionUs)
        assertTrue(insert.autoReturn)
        // 2,700,000 ticks divided by 90,000 is 30 s, or 30,000,000 µs.
        assertEquals(30_000_000L, insert.breakDurationUs)
        assertEquals(0x0102, insert.uniqueProgramId)
        assertEquals(1, insert.availNum)
        assertEquals(2, insert.availsExpected)
    }

    @Test
    fun timeSignalAddsThePtsAdjustment() {
        val signal = decode(section(90_000, 6, spliceTime(180_000))).get(0) as TimeSignalCommand
        // 180,000 ticks plus the 90,000 adjustment gives 270,000 ticks, which is 3 s or 3,000,000
        // µs.
        assertEquals(270_000L, signal.ptsTime)
        assertEquals(3_000_000L, signal.playbackPositionUs)
        // An adjustment with bit 31 set stays positive.
        assertEquals(0x8000_0000L + 180_000, (decode(section(0x8000_0000L, 6, spliceTime(180_000))).get(0) as TimeSignalCommand).ptsTime)
    }

    @Test
    fun spliceScheduleGivesEventsWithTheirComponents() {
        val command = ByteBuffer.allocate(18)
            .put(1).putInt(42).put(0x7F) // one event, not cancelled
            .put(0x9F.toByte()) // out of network, per-component times, no duration
            .put(1).put(7).putInt(1000) // component 7 at UTC 1000
            .putShort(3).put(0).put(1)
            .array()
        // Flag byte 0x9F has program_splice_flag clear. So the event has no program time
        // (utcSpliceTime is TIME_UNSET), and the time sits on component 7 instead.
        val event = (decode(section(0, 4, command)).get(0) as SpliceScheduleCommand).events.single()
        assertEquals(42L, event.spliceEventId)
        assertTrue(event.outOfNetworkIndicator)
        assertFalse(event.programSpliceFlag)
        assertEquals(C.TIME_UNSET, event.utcSpliceTime)
        assertEquals(7, event.componentSpliceList.single().componentTag)
        assertEquals(1000L, event.componentSpliceList.single().utcSpliceTime)
        // duration_flag is clear in 0x9F, so no break duration is read.
        assertEquals(C.TIME_UNSET, event.breakDurationUs)
        assertEquals(3, event.uniqueProgramId)
    }

    @Test
    fun unknownCommandTypeGivesEmptyMetadata() {
        // Type 0x07 is not a command this decoder builds, so it yields Metadata with no entries
        // instead of throwing.
        assertEquals(0, decode(section(0, 0x07, ByteArray(4))).length())
    }
}
