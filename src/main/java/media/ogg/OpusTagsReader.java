package media.ogg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.internal.ads.P1_2;

import mediaformat.ParsingException;
import mediaformat.TrackFormat;
import mediaformat.TrackFormatBuilder;

import mediautil.AppUpdateInfo;
import mediautil.ByteReader;

import opus.OpusHelper;

import setup.DiscoveryListener;

import java.util.ArrayList;
import java.util.Arrays;

import app.startup.VorbisUtil;

import collections.ListFactory;

/** Reads Opus header and tag packets. */
public final class OpusTagsReader extends P1_2 {

  public static final byte[] opusHeadMagic = new byte[] {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
  public static final byte[] opusTagsMagic = new byte[] {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

  public boolean tagsRead;

  /**
   * Peeks without consuming: the position is restored, and too few bytes return false before any
   * read.
   */
  public static boolean matchesPrefix(ByteReader packet, byte[] expectedPacketType) {
    if (packet.bytesLeft() < expectedPacketType.length) {
      return false;
    }
    int startPosition = packet.position;
    byte[] actualPacketType = new byte[expectedPacketType.length];
    packet.readBytes(actualPacketType, 0, actualPacketType.length);
    packet.setPosition(startPosition);
    return Arrays.equals(actualPacketType, expectedPacketType);
  }

  @Override
  public long b(ByteReader packet) {
    byte[] data = packet.data;
    byte secondByte = 0;
    // A one-byte packet uses 0 for the second byte.
    if (data.length > 1) {
      secondByte = data[1];
    }
    long val = OpusHelper.packetDurationUs(data[0], secondByte);
    // Converts to e units: 20,000 us at e = 48000 gives 960.
    return e * val / 1000000L;
  }

  @Override
  public boolean c(ByteReader packet, long position, DiscoveryListener setupInformation)
      throws ParsingException {
    if (matchesPrefix(packet, opusHeadMagic)) {
      byte[] headerPacket = Arrays.copyOf(packet.data, packet.limit);
      // Byte 9 of the head packet becomes the channel count.
      int header = headerPacket[9] & 0xFF;
      ArrayList initData = OpusHelper.buildInitializationData(headerPacket);
      // A format that is already set is never replaced by a repeated head packet.
      if ((TrackFormat) setupInformation.format == null) {
        TrackFormatBuilder format = new TrackFormatBuilder();
        format.mimeType="audio/opus";
        format.channelCount=header; // channel count
        // The sample rate is always 48000, whatever the head packet says.
        format.sampleRate=48000; // sample rate
        format.initializationData=initData;
        setupInformation.format =new TrackFormat(format);
      }
      return true;
    } else if (matchesPrefix(packet, opusTagsMagic)) {
      // A tags packet seen before any head packet fails this check.
      AppUpdateInfo.checkNotNull((TrackFormat) setupInformation.format);
      // Only the first tags packet is parsed until reset.
      if (tagsRead) {
        return true;
      }
      tagsRead = true;

      // Moves past the magic so the comment header is read right after it.
      packet.skipBytes(opusTagsMagic.length);
      Metadata metadata = VorbisUtil.parseComments(
          ListFactory.copyOf(VorbisUtil.readCommentHeader(packet, false, false).comments));
      if (metadata == null) {
        return true;
      }

      TrackFormatBuilder format = ((TrackFormat) setupInformation.format).buildUpon();
      Metadata formatMetadata = ((TrackFormat) setupInformation.format).metadata;
      if (formatMetadata != null) {
        // Keeps the entries of any existing format metadata by merging them into the new metadata.
        metadata = metadata.b(formatMetadata.a);
      }

      format.metadata = metadata;
      setupInformation.format = new TrackFormat(format);

      return true;
    }

    // Any other packet ends header parsing, and a format must exist by then.
    AppUpdateInfo.checkNotNull((TrackFormat) setupInformation.format);
    return false;
  }

  @Override
  public void d(boolean reset) {
    super.d(reset);
    // Only a reset allows tags to be parsed again.
    if (reset) {
      this.tagsRead = false;
    }
  }

  public OpusTagsReader(int i) {
    super(i);
  }
}
