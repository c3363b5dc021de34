/*
 * Feeds hand-built PGS segments to PgsDecoder, both plain and zlib-deflated, and checks the single
 * bitmap cue it builds. The cue's pixels come from the palette and the run-length object, and its
 * placement is given as fractions of the 100x50 video. A palette that arrives only after the set's
 * end segment must give no cue.
 */
package subtitles

import android.graphics.Color
import com.google.android.exoplayer2.text.Cue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater

@RunWith(RobolectricTestRunner::class)
class PgsDecoderTest {
    /**
     * A segment is its type byte, then the body length as two big-endian bytes, then the body, so
     * the 17-byte object body is headed 21, 0, 17.
     */
    private fun section(type: Int, vararg body: Int): ByteArray =
        byteArrayOf(type.toByte(), (body.size shr 8).toByte(), body.size.toByte()) + ByteArray(body.size) { body[it].toByte() }

    // 100x50 video; window at (10, 40).
    private val presentation = section(22, 0, 100, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0, 40)

    // Entry 1: Y 128, Cr 128, Cb 128, alpha 255 (opaque grey).
    private val palette = section(20, 0, 0, 1, 128, 128, 128, 255)

    // A 4x2 object: four single grey pixels, then a run of four transparent ones.
    private val objectData = section(21, 0, 0, 0, 0x80, 0, 0, 10, 0, 4, 0, 2, 1, 1, 1, 1, 0, 4)

    private val end = section(0x80)

    private fun decode(data: ByteArray): List<Cue> = PgsDecoder().decode(data, data.size, false).getCues(0)

    private fun assertGreyTopRowCue(cues: List<Cue>) {
        assertEquals(1, cues.size)
        val cue = cues[0]
        val bitmap = cue.bitmap!!
        assertEquals(4, bitmap.width)
        assertEquals(2, bitmap.height)
        // Y 128 with both chroma bytes at 128 is neutral grey, so the fourth pixel of row 0 reads
        // as opaque 128, 128, 128.
        assertEquals(Color.argb(255, 128, 128, 128), bitmap.getPixel(3, 0))
        assertEquals(0, bitmap.getPixel(0, 1))
        // 0.1 is the window x of 10 over the width of 100, and the 0.8 below is the y of 40 over
        // the height of 50.
        assertEquals(0.1f, cue.position, 1e-6f)
        assertEquals(0.8f, cue.line, 1e-6f)
        assertEquals(Cue.LINE_TYPE_FRACTION, cue.lineType)
        // The object width of 4 over 100 and its height of 2 over 50 both give 0.04.
        assertEquals(0.04f, cue.size, 1e-6f)
        assertEquals(0.04f, cue.bitmapHeight, 1e-6f)
    }

    @Test
    fun buildsACueWithItsBitmapAndPosition() {
        assertGreyTopRowCue(decode(presentation + palette + objectData + end))
    }

    @Test
    fun inflatesAZlibCompressedSample() {
        val deflater = Deflater()
        deflater.setInput(presentation + palette + objectData + end)
        deflater.finish()
        val out = ByteArrayOutputStream()
        val chunk = ByteArray(256)
        while (!deflater.finished()) {
            out.write(chunk, 0, deflater.deflate(chunk))
        }
        assertGreyTopRowCue(decode(out.toByteArray()))
    }

    @Test
    fun aSetWithoutPaletteGivesNoCueAndDoesNotCarryOver() {
        val decoder = PgsDecoder()
        // The palette comes only after the first end segment, so the object is never drawn with
        // it.
        val first = presentation + objectData + end + palette + end
        assertTrue(decoder.decode(first, first.size, false).getCues(0).isEmpty())
    }
}
