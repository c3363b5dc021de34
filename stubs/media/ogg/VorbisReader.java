package media.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.gms.internal.ads.P1_2;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import setup.SetupData;

/**
 * Stand-in for ExoPlayer's package-private extractor.ogg.VorbisReader: reads the three Vorbis
 * header packets and sizes each audio packet from its mode.
 */
public final class VorbisReader extends P1_2 {
  private VorbisUtil.VorbisIdHeader idHeader;
  private VorbisUtil.CommentHeader commentHeader;
  private VorbisUtil.Mode[] modes;
  private int iLogModes;
  private int previousPacketBlockSize;
  private boolean seenFirstAudioPacket;

  public VorbisReader(int kind) {
    super(kind);
  }

  @Override
  public void d(boolean headerData) {
    super.d(headerData);
    if (headerData) {
      modes = null;
      idHeader = null;
      commentHeader = null;
    }
    previousPacketBlockSize = 0;
    seenFirstAudioPacket = false;
  }

  @Override
  public void a(long currentGranule) {
    super.a(currentGranule);
    seenFirstAudioPacket = currentGranule != 0;
    previousPacketBlockSize = idHeader != null ? idHeader.blockSize0 : 0;
  }

  @Override
  public long b(ParsableByteArray packet) {
    if ((packet.getData()[0] & 0x01) == 1) {
      return -1;
    }
    int modeNumber = (packet.getData()[0] >> 1) & (255 >>> (8 - iLogModes));
    int packetBlockSize = modes[modeNumber].blockFlag ? idHeader.blockSize1 : idHeader.blockSize0;
    int samplesInPacket = seenFirstAudioPacket ? (packetBlockSize + previousPacketBlockSize) / 4 : 0;
    // The decoder expects the packet's sample count appended as a little-endian int32.
    if (packet.capacity() < packet.limit() + 4) {
      packet.reset(Arrays.copyOf(packet.getData(), packet.limit() + 4));
    } else {
      packet.setLimit(packet.limit() + 4);
    }
    byte[] data = packet.getData();
    int limit = packet.limit();
    data[limit - 4] = (byte) (samplesInPacket & 0xFF);
    data[limit - 3] = (byte) ((samplesInPacket >>> 8) & 0xFF);
    data[limit - 2] = (byte) ((samplesInPacket >>> 16) & 0xFF);
    data[limit - 1] = (byte) ((samplesInPacket >>> 24) & 0xFF);
    seenFirstAudioPacket = true;
    previousPacketBlockSize = packetBlockSize;
    return samplesInPacket;
  }

  @Override
  public boolean c(ParsableByteArray packet, long position, SetupData setupData)
      throws IOException {
    if (modes != null) {
      Assertions.checkNotNull(setupData.format);
      return false;
    }
    if (idHeader == null) {
      idHeader = VorbisUtil.readVorbisIdentificationHeader(packet);
      return true;
    }
    if (commentHeader == null) {
      commentHeader = VorbisUtil.readVorbisCommentHeader(packet);
      return true;
    }
    byte[] setupHeaderData = Arrays.copyOf(packet.getData(), packet.limit());
    modes = VorbisUtil.readVorbisModes(packet, idHeader.channels);
    iLogModes = VorbisUtil.iLog(modes.length - 1);
    ArrayList<byte[]> initializationData = new ArrayList<>();
    initializationData.add(idHeader.data);
    initializationData.add(setupHeaderData);
    Metadata metadata = VorbisUtil.parseVorbisComments(ImmutableList.copyOf(commentHeader.comments));
    setupData.format = new Format.Builder()
        .setSampleMimeType(MimeTypes.AUDIO_VORBIS)
        .setAverageBitrate(idHeader.bitrateNominal)
        .setPeakBitrate(idHeader.bitrateMaximum)
        .setChannelCount(idHeader.channels)
        .setSampleRate(idHeader.sampleRate)
        .setInitializationData(initializationData)
        .setMetadata(metadata)
        .build();
    return true;
  }
}
