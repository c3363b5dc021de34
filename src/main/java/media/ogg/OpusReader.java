/*
 * Parses Opus packets inside Ogg for OggExtractor. The c method recognises the OpusHead packet,
 * which builds an audio/opus format at 48000 Hz, and the first OpusTags packet, whose comments are
 * merged into that format's metadata. Any other packet ends header parsing by returning false,
 * after which b converts each audio packet's duration into samples.
 */
package media.ogg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.internal.ads.P1_2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.OpusUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.collect.ImmutableList;

import setup.SetupData;

import java.util.Arrays;
import java.util.List;

/** Reads Opus header and tag packets. */
public final class OpusReader extends P1_2 {

  public static final byte[] opusHeadMagic = new byte[] {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
  public static final byte[] opusTagsMagic = new byte[] {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

  public boolean tagsRead;

  /**
   * Compares the next bytes with the magic without consuming them, since the read position is
   * restored; if too few bytes are left, the result is false.
   */
  public static boolean matchesPrefix(ParsableByteArray packet, byte[] expectedPacketType) {
    if (packet.bytesLeft() < expectedPacketType.length) {
      return false;
    }
    int startPosition = packet.getPosition();
    byte[] actualPacketType = new byte[expectedPacketType.length];
    packet.readBytes(actualPacketType, 0, actualPacketType.length);
    packet.setPosition(startPosition);
    return Arrays.equals(actualPacketType, expectedPacketType);
  }

  @Override
  public long b(ParsableByteArray packet) {
    byte[] data = packet.getData();
    byte secondByte = 0;
    if (data.length > 1) {
      secondByte = data[1];
    }
    long val = OpusUtil.getPacketDurationUs(data);
    // e is the sample rate that read takes from the format: a 20000 us packet at 48000 gives 960
    // samples.
    return e * val / 1000000L;
  }

  @Override
  public boolean c(ParsableByteArray packet, long position, SetupData setupInformation)
      throws ParserException {
    if (matchesPrefix(packet, opusHeadMagic)) {
      byte[] headerPacket = Arrays.copyOf(packet.getData(), packet.limit());
      int channelCount = headerPacket[9] & 0xFF;
      List<byte[]> initData = OpusUtil.buildInitializationData(headerPacket);
      // The format is built only once, so a repeated OpusHead packet does not replace it.
      if (setupInformation.format == null) {
        Format.Builder format = new Format.Builder();
        format.setSampleMimeType("audio/opus");
        format.setChannelCount(channelCount); // channel count
        format.setSampleRate(48000); // sample rate
        format.setInitializationData(initData);
        setupInformation.format =format.build();
      }
      return true;
    } else if (matchesPrefix(packet, opusTagsMagic)) {
      // Tags that arrive before the header fail here, because the format must already exist.
      Assertions.checkNotNull(setupInformation.format);
      // Only the first tags packet is parsed; any repeat counts as a header and is skipped.
      if (tagsRead) {
        return true;
      }
      tagsRead = true;

      packet.skipBytes(opusTagsMagic.length);
      Metadata metadata = VorbisUtil.parseVorbisComments(
          ImmutableList.copyOf(VorbisUtil.readVorbisCommentHeader(packet, false, false).comments));
      if (metadata == null) {
        return true;
      }

      Format.Builder format = setupInformation.format.buildUpon();
      Metadata formatMetadata = setupInformation.format.metadata;
      if (formatMetadata != null) {
        // Comments from the tags come first, followed by any entries already on the format.
        metadata = metadata.copyWithAppendedEntriesFrom(formatMetadata);
      }

      format.setMetadata(metadata);
      setupInformation.format = format.build();

      return true;
    }

    // Reaching audio without a header packet fails here.
    Assertions.checkNotNull(setupInformation.format);
    return false;
  }

  @Override
  public void d(boolean reset) {
    super.d(reset);
    if (reset) {
      // Cleared so that the tags are parsed again after a full reset.
      this.tagsRead = false;
    }
  }

  public OpusReader(int i) {
    super(i);
  }
}
