/*
 * Builds a small Ogg Opus stream in memory and feeds it to OggExtractor through a
 * DefaultExtractorInput over a byte array. Output records what the extractor reports. The stream
 * is an OpusHead page, an OpusTags page, then ten one-packet audio pages whose granule positions
 * step by 960 samples. readToEnd keeps calling read, reopening the input at the requested position
 * on RESULT_SEEK, until end of input. The tests then check the format, metadata, sample times,
 * seek map, seeking, and rejection of non-Ogg data.
 */
package media.ogg

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.upstream.DataReader
import com.google.android.exoplayer2.util.ParsableByteArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class OggExtractorTest {
    private class Sample(val timeUs: Long, val data: ByteArray)

    /**
     * Acts as both the extractor output and its only track. sampleData keeps a sample's bytes and
     * the next sampleMetadata pairs them with their time, so each sample must come in a single
     * sampleData call.
     */
    private class Output : ExtractorOutput, TrackOutput {
        var format: Format? = null
        var seekMap: SeekMap? = null
        val samples = ArrayList<Sample>()
        private var pending = ByteArray(0)

        /**
         * Every track id returns this same object, so all samples land in one list.
         */
        override fun track(id: Int, type: Int): TrackOutput = this
        override fun endTracks() {}
        override fun seekMap(seekMap: SeekMap) {
            this.seekMap = seekMap
        }

        override fun format(format: Format) {
            this.format = format
        }

        /**
         * This overload throws, so the tests depend on the extractor handing sample bytes over as
         * a ParsableByteArray.
         */
        override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int =
            throw UnsupportedOperationException()

        override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
            // A fresh array on each call keeps every recorded Sample's bytes apart from the next
            // one's.
            pending = ByteArray(length)
            data.readBytes(pending, 0, length)
        }

        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
            samples.add(Sample(timeUs, pending))
        }
    }

    /**
     * After the pre-skip, the little-endian bytes 0x44 0xAC 0 0 give an input rate of 44100. Even
     * so, the test expects 48000 in the format. Zero output gain and mapping family 0 follow.
     */
    private val opusHead = byteArrayOf(
        'O'.code.toByte(), 'p'.code.toByte(), 'u'.code.toByte(), 's'.code.toByte(),
        'H'.code.toByte(), 'e'.code.toByte(), 'a'.code.toByte(), 'd'.code.toByte(),
        1, 2, 0x38, 0x01, 0x44, 0xAC.toByte(), 0, 0, 0, 0, 0, // version 1, 2 channels, pre-skip 312
    )

    /**
     * Vendor string, a comment count of one, then one length-prefixed comment, with every length a
     * little-endian 32-bit value. This becomes the VorbisComment checked in the format metadata.
     */
    private fun opusTags(): ByteArray {
        val out = ByteArrayOutputStream()
        val vendor = "test".toByteArray()
        val comment = "TITLE=Tone".toByteArray()
        out.write("OpusTags".toByteArray())
        out.write(le32(vendor.size)); out.write(vendor)
        out.write(le32(1)); out.write(le32(comment.size)); out.write(comment)
        return out.toByteArray()
    }

    private fun le32(v: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array()

    /**
     * 27 header bytes plus one segment-table byte: OggS, version 0, header type, 64-bit granule,
     * serial 1, sequence, a zero CRC field, and one segment sized to the packet. With a single
     * lacing byte, a packet must be shorter than 255 bytes to end on this page.
     */
    private fun page(type: Int, granule: Long, sequence: Int, packet: ByteArray): ByteArray {
        val header = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN)
        header.put("OggS".toByteArray()).put(0).put(type.toByte()).putLong(granule)
            .putInt(1).putInt(sequence).putInt(0).put(1).put(packet.size.toByte())
        return header.array() + packet
    }

    // A 20 ms CELT frame (TOC 0xF8) is 960 samples at 48 kHz; packet k carries k as its payload.
    private fun audioPacket(k: Int) = byteArrayOf(0xF8.toByte(), k.toByte(), k.toByte(), k.toByte())

    /**
     * 0x02 marks the first page and 0x04 the last. Audio page k has granule 960*(k+1), so the last
     * granule is 9600 samples, which is 200 ms at 48 kHz.
     */
    private fun stream(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(page(0x02, 0, 0, opusHead))
        out.write(page(0x00, 0, 1, opusTags()))
        for (k in 0 until 10) {
            out.write(page(if (k == 9) 0x04 else 0x00, 960L * (k + 1), k + 2, audioPacket(k)))
        }
        return out.toByteArray()
    }

    private fun input(data: ByteArray, position: Long): DefaultExtractorInput {
        // The input starts at position, so a reader reopened after a seek serves bytes from that
        // offset onward.
        var offset = position.toInt()
        val reader = DataReader { buffer, bufferOffset, length ->
            if (offset == data.size) {
                // End of input is reported only once every byte is used. Otherwise the reader
                // copies up to length bytes.
                C.RESULT_END_OF_INPUT
            } else {
                val count = minOf(length, data.size - offset)
                System.arraycopy(data, offset, buffer, bufferOffset, count)
                offset += count
                count
            }
        }
        return DefaultExtractorInput(reader, position, data.size.toLong())
    }

    /**
     * Any other result from read just loops again. A seek reopens the input at the byte position
     * the extractor wrote into holder.
     */
    private fun readToEnd(extractor: Extractor, data: ByteArray, start: Long) {
        var input = input(data, start)
        val holder = PositionHolder()
        while (true) {
            when (extractor.read(input, holder)) {
                Extractor.RESULT_SEEK -> input = input(data, holder.position)
                Extractor.RESULT_END_OF_INPUT -> return
            }
        }
    }

    @Test
    fun readsOpusFormatAndSamplesAtTheirTimes() {
        val data = stream()
        val extractor = OggExtractor()
        val output = Output()
        assertTrue(extractor.sniff(input(data, 0)))
        extractor.init(output)
        readToEnd(extractor, data, 0)

        val format = output.format!!
        assertEquals("audio/opus", format.sampleMimeType)
        assertEquals(2, format.channelCount)
        assertEquals(48000, format.sampleRate)
        assertArrayEquals(opusHead, format.initializationData[0])
        // Pre-skip 312 samples at 48 kHz is 6.5 ms, passed on in nanoseconds.
        assertEquals(6_500_000L, ByteBuffer.wrap(format.initializationData[1]).order(ByteOrder.nativeOrder()).long)
        assertEquals(VorbisComment("TITLE", "Tone"), format.metadata!!.get(0))

        // Sample k is stamped k*20 ms: the first is at zero and each 960-sample packet adds 20,000
        // µs. The times are not shifted by the pre-skip.
        assertEquals((0 until 10).map { it * 20_000L }, output.samples.map { it.timeUs })
        assertArrayEquals(audioPacket(3), output.samples[3].data)
        assertTrue(output.seekMap!!.isSeekable)
        // The duration comes from the last granule: 9600 samples at 48 kHz is 200,000 µs.
        assertEquals(200_000L, output.seekMap!!.durationUs)
    }

    @Test
    fun seeksToThePacketHoldingTheTargetTime() {
        val data = stream()
        val extractor = OggExtractor()
        val output = Output()
        extractor.init(output)
        readToEnd(extractor, data, 0)
        output.samples.clear()

        // 100,000 µs is five packets in, so the first seek point gives the byte position the
        // extractor asks to read from.
        val seekPoint = output.seekMap!!.getSeekPoints(100_000).first
        // seek tells the extractor both the byte position and the target time before reading
        // resumes there.
        extractor.seek(seekPoint.position, 100_000)
        readToEnd(extractor, data, seekPoint.position)

        // No sample before the target is output, so output resumes at 100 ms with packet 5.
        assertEquals((5 until 10).map { it * 20_000L }, output.samples.map { it.timeUs })
        assertArrayEquals(audioPacket(5), output.samples[0].data)
    }

    @Test
    fun rejectsAStreamThatIsNotOgg() {
        // These 64 counting bytes do not begin with the OggS capture pattern.
        val data = ByteArray(64) { it.toByte() }
        assertFalse(OggExtractor().sniff(input(data, 0)))
        val extractor = OggExtractor()
        extractor.init(Output())
        // On the same data, read throws ParserException instead of returning a result.
        assertThrows(ParserException::class.java) { extractor.read(input(data, 0), PositionHolder()) }
    }
}
