/*
 * Turns one sample of PGS subtitle data into a list of bitmap cues. decode inflates
 * zlib-compressed input when it sees one, then walks the bytes as sections, each made of a type
 * byte and a two-byte length. Palette, object and presentation sections fill the shared
 * DecoderState, and an end-of-display-set section turns that state into a Cue when every part is
 * present and then clears it. The buffers, the lazily created Inflater and the state are instance
 * fields reused by every call on one instance. Cues come back in a ValueHolder as an unmodifiable
 * list.
 */
package subtitles;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import android.graphics.Bitmap;

import holders.ValueHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class PgsDecoder extends SimpleSubtitleDecoder {
    /**
     * Created on the first compressed input and reused by later calls.
     */
    public Inflater inflater;
    /**
     * Holds the bytes being parsed, raw or inflated, and is reset at the start of each call.
     */
    public final ParsableByteArray buffer = new ParsableByteArray();
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    public final DecoderState state = new DecoderState(0);

    public PgsDecoder() {
        super("PgsDecoder");
    }

    @Override
    public final Subtitle decode(byte[] data, int length, boolean reset) {
        ParsableByteArray input = this.buffer;
        // Reads from position 0 up to length, so any bytes in data past length are ignored.
        input.reset(data, length);
        // 0x78 is the first byte of a zlib stream
        if (input.bytesLeft() > 0 && input.peekUnsignedByte() == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflater = this.inflater;
            ParsableByteArray inflated = this.inflatedBuffer;
            // On success the input is repointed at the inflated bytes; if inflation fails, parsing
            // goes on over the raw bytes.
            if (Util.inflate(input, inflated, inflater)) {
                input.reset(inflated.getData(), inflated.limit());
            }
        }
        DecoderState decoderState = this.state;
        // Clears whatever a display set left behind if it did not end in the previous call, so
        // sections never combine across calls.
        decoderState.videoWidth = 0;
        decoderState.videoHeight = 0;
        decoderState.windowX = 0;
        decoderState.windowY = 0;
        decoderState.bitmapWidth = 0;
        decoderState.bitmapHeight = 0;
        // The cast holds because state is built with type 0, which stores a ParsableByteArray.
        ParsableByteArray bitmapData = (ParsableByteArray) decoderState.bufferStream;
        // A zero limit means no object data yet, so the end section will not build a cue until an
        // object section sets a real limit and fills it.
        bitmapData.reset(0);
        decoderState.hasPalette = false;
        ArrayList cues = new ArrayList();
        while (true) {
            Cue cue = null;
            // Fewer than 3 bytes cannot hold a section header, so the loop stops and any trailing
            // bytes are dropped.
            if (input.bytesLeft() < 3) {
                break;
            }
            int inputLimit = input.limit();
            int sectionType = input.readUnsignedByte();
            // The length is an unsigned 16-bit value, so a section body is at most 65535 bytes.
            int sectionLength = input.readUnsignedShort();
            int nextPosition = input.getPosition() + sectionLength;
            // A section claiming more bytes than remain ends parsing, because jumping to the limit
            // leaves 0 bytes and the next pass breaks.
            if (nextPosition > inputLimit) {
                input.setPosition(inputLimit);
            } else {
                int[] palette = decoderState.colors;
                if (sectionType == 128) {
                    // end of display set: build the cue from the collected sections
                    int dataLimit;
                    // A cue needs the video size, the bitmap size, a non-empty object buffer
                    // filled exactly to its limit, and a palette; if any is missing, the set is
                    // dropped, but the state is still cleared below.
                    if (decoderState.videoWidth != 0 && decoderState.videoHeight != 0 && decoderState.bitmapWidth != 0 && decoderState.bitmapHeight != 0
                            && (dataLimit = bitmapData.limit()) != 0 && bitmapData.getPosition() == dataLimit && decoderState.hasPalette) {
                        // Rewinds so the filled object buffer can be read back as the pixel
                        // stream.
                        bitmapData.setPosition(0);
                        int pixelCount = decoderState.bitmapWidth * decoderState.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int index = 0;
                        while (index < pixelCount) {
                            int colorIndex = bitmapData.readUnsignedByte();
                            // A nonzero byte is one pixel of that palette color; a zero byte
                            // starts an escape whose next byte holds the run flags.
                            if (colorIndex != 0) {
                                pixels[index] = palette[colorIndex];
                                index++;
                            } else {
                                // run-length encoded sequence
                                int runFlags = bitmapData.readUnsignedByte();
                                // A flag byte of 0 writes no pixels, and decoding moves on.
                                if (runFlags != 0) {
                                    int runLength;
                                    // Bit 64 selects a long run, taking 14 bits from the low six
                                    // flag bits plus the next byte; for example, flags 0xC1 then
                                    // 0x02 give (1 << 8) | 2 = 258. Without that bit the run is
                                    // the low six bits, at most 63.
                                    if ((runFlags & 64) == 0) {
                                        runLength = runFlags & 63;
                                    } else {
                                        runLength = ((runFlags & 63) << 8) | bitmapData.readUnsignedByte();
                                    }
                                    // Bit 128 means a palette index follows; otherwise the run
                                    // uses color 0, whose alpha is zero.
                                    int runColor = (runFlags & 128) == 0 ? 0 : palette[bitmapData.readUnsignedByte()];
                                    // Clamps the run to the pixels still free, so a run longer
                                    // than the bitmap cannot write past the array.
                                    runLength = Math.min(runLength, pixelCount - index);
                                    Arrays.fill(pixels, index, runLength + index, runColor);
                                    index += runLength;
                                }
                            }
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, decoderState.bitmapWidth, decoderState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        float windowX = decoderState.windowX;
                        float videoWidth = decoderState.videoWidth;
                        float windowY = decoderState.windowY;
                        float videoHeight = decoderState.videoHeight;
                        // Positions and sizes become fractions of the video; for video 1920x1080,
                        // window (480, 900) and bitmap 960x100, the position is 0.25, the line
                        // about 0.833, the size 0.5 and the bitmap height about 0.093.
                        float widthFraction = decoderState.bitmapWidth / videoWidth;
                        float heightFraction = decoderState.bitmapHeight / videoHeight;
                        // Line type 0 and anchor 0 are the library's fraction and start constants,
                        // so the bitmap's top-left corner sits at those fractions.
                        cue = new Cue.Builder().setBitmap(bitmap).setLine(windowY / videoHeight, 0).setLineAnchor(0).setPosition(windowX / videoWidth).setPositionAnchor(0).setSize(widthFraction).setBitmapHeight(heightFraction).build();
                    }
                    // Every end section clears the state, whether or not a cue was built, so the
                    // next display set starts empty.
                    decoderState.videoWidth = 0;
                    decoderState.videoHeight = 0;
                    decoderState.windowX = 0;
                    decoderState.windowY = 0;
                    decoderState.bitmapWidth = 0;
                    decoderState.bitmapHeight = 0;
                    bitmapData.reset(0);
                    decoderState.hasPalette = false;
                } else {
                    switch (sectionType) {
                        case 20:
                            // palette section: YCbCr entries converted to ARGB
                            if (sectionLength % 5 != 2) {
                                break;
                            } else {
                                input.skipBytes(2);
                                // Clears the whole table first, so any index not set in this
                                // section reads as 0, which is transparent.
                                Arrays.fill(palette, 0);
                                int entryCount = sectionLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    // entryId is one unsigned byte, from 0 to 255, so it always
                                    // fits the 256-entry palette.
                                    int entryId = input.readUnsignedByte();
                                    int luma = input.readUnsignedByte();
                                    int chromaRed = input.readUnsignedByte();
                                    int chromaBlue = input.readUnsignedByte();
                                    int alpha = input.readUnsignedByte();
                                    double y = luma;
                                    double cr = chromaRed - 128;
                                    double cb = chromaBlue - 128;
                                    // This is the BT.601 full-range YCbCr to RGB conversion, with
                                    // each channel clamped to 0..255 and packed as alpha, red,
                                    // green, blue; for example, Y 128, Cr 128, Cb 128 with alpha
                                    // 255 gives 0xFF808080.
                                    palette[entryId] = (Util.constrainValue((int) (1.402d * cr + y), 0, 255) << 16) | (alpha << 24) | (Util.constrainValue((int) ((y - (0.34414d * cb)) - (cr * 0.71414d)), 0, 255) << 8) | Util.constrainValue((int) (y + (cb * 1.772d)), 0, 255);
                                }
                                // Marks the palette as present, one of the conditions the end
                                // section checks.
                                decoderState.hasPalette = true;
                                break;
                            }
                        case 21:
                            // object section: bitmap data, possibly split across sections
                            if (sectionLength < 4) {
                                break;
                            } else {
                                // After 3 skipped bytes, bit 128 of the next byte marks a first
                                // fragment, which carries a 3-byte length and the bitmap size.
                                input.skipBytes(3);
                                int remaining = sectionLength - 4;
                                if ((input.readUnsignedByte() & 128) != 0) {
                                    // A first fragment needs 7 more bytes: 3 for the length and 2
                                    // each for width and height.
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int objectLength = input.readUnsignedInt24();
                                    // The length counts the 4 bytes of width and height, so a
                                    // value under 4 is rejected; for example, 104 leaves a
                                    // 100-byte pixel buffer.
                                    if (objectLength < 4) {
                                        break;
                                    }
                                    decoderState.bitmapWidth = input.readUnsignedShort();
                                    decoderState.bitmapHeight = input.readUnsignedShort();
                                    // Sizes the buffer for the whole object and sets its position
                                    // to 0, so this fragment and later ones append to it in order.
                                    bitmapData.reset(objectLength - 4);
                                    // Here 11 header bytes precede the pixels: the 4 common ones
                                    // plus 7 for length and size.
                                    remaining = sectionLength - 11;
                                }
                                int bitmapPosition = bitmapData.getPosition();
                                int bitmapLimit = bitmapData.limit();
                                if (bitmapPosition < bitmapLimit && remaining > 0) {
                                    // Copies only what still fits; any bytes beyond the declared
                                    // object length are passed over by the jump to the section's
                                    // end.
                                    int copyLength = Math.min(remaining, bitmapLimit - bitmapPosition);
                                    input.readBytes(bitmapData.getData(), bitmapPosition, copyLength);
                                    bitmapData.setPosition(bitmapPosition + copyLength);
                                    break;
                                }
                            }
                            break;
                        case 22:
                            // presentation section: video size and window position
                            if (sectionLength < 19) {
                                break;
                            } else {
                                // This needs 19 bytes: 2 each for video width and height, 11
                                // skipped, then 2 each for window x and y.
                                decoderState.videoWidth = input.readUnsignedShort();
                                decoderState.videoHeight = input.readUnsignedShort();
                                input.skipBytes(11);
                                decoderState.windowX = input.readUnsignedShort();
                                decoderState.windowY = input.readUnsignedShort();
                                break;
                            }
                        default:
                            break;
                    }
                }
                // Every section, including one rejected by a length check, ends by jumping to its
                // declared end, so a short or malformed section never shifts the parse.
                input.setPosition(nextPosition);
            }
            // cue is non-null only after an end section has built one in this pass.
            if (cue != null) {
                cues.add(cue);
            }
        }
        // The list may be empty when no display set completed in this input.
        return new ValueHolder(Collections.unmodifiableList(cues), 19);
    }
}
