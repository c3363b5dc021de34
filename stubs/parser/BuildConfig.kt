// Stand-in for ExoPlayer's Util as R8 left it here: its private CRC-8 table (polynomial 0x07, most significant bit first), which FlacFrameReader's CRC check reads directly.
package parser

object BuildConfig {
    @JvmField
    val crc8Table = IntArray(256) { index ->
        var crc = index
        repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xff else (crc shl 1) and 0xff }
        crc
    }
}
