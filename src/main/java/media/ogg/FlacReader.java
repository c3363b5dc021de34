/*
 * Parses the packets of a FLAC stream carried in Ogg for OggExtractor. The c method consumes
 * header packets: the first one builds the stream metadata and track format, a seek-table block
 * adds a seek table and a StreamInfoSeeker, and the first audio frame returns false to end header
 * reading. The b method then reports each frame's sample count, and d(true) clears the parsed
 * state so that headers are read again.
 */
package media.ogg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.internal.ads.P1_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;

import seeking.StreamInfoSeeker;
import setup.SetupData;

import java.util.Arrays;

/** Reads the header packets and audio frames of the stream. */
public final class FlacReader extends P1_2 {

  public FlacStreamMetadata header;
  public StreamInfoSeeker pendingSeek;

  @Override
  public long b(ParsableByteArray packet) {
    byte[] data = packet.getData();
    // A first byte of 0xFF marks an audio frame; any other packet yields -1.
    if ((data[0] & 0xFF) == 0xFF) {
      int toc = data[2] & 0xFF;
      final int blockSizeKey = toc >> 4;
      // Keys 6 and 7 store the block size after the coded sample number, so the reader skips the
      // fixed header bytes and that number before reading the size.
      if (blockSizeKey == 6 || blockSizeKey == 7) {
        packet.skipBytes(4);
        packet.readUtf8EncodedLong();
      }
      int blockSize = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, blockSizeKey);
      // Rewinds so that the packet is later written to the track from its first byte.
      packet.setPosition(0);
      return blockSize;
    } else {
      return -1;
    }
  }

  @Override
  public boolean c(ParsableByteArray packet, long position, SetupData setupInformation) {
    byte[] data = packet.getData();
    if (this.header == null) {
      this.header = new FlacStreamMetadata(data, 17);
      setupInformation.format = this.header.getFormat(Arrays.copyOfRange(data, 9, packet.limit()), null);
      return true;
    } else if ((data[0] & 0x7F) == 0x03) {
      FlacStreamMetadata.SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(packet);
      this.header = this.header.copyWithSeekTable(seekTable);

      this.pendingSeek = new StreamInfoSeeker();
      this.pendingSeek.streamInfo = this.header;
      this.pendingSeek.seekTable = seekTable;
      this.pendingSeek.firstFrameOffset = -1;
      this.pendingSeek.pendingSeekGranule = -1;
      return true;
    } else if (data[0] == -1) {
      // This packet contains audio data
      StreamInfoSeeker pendingSeek = this.pendingSeek;
      if (pendingSeek != null) {
        // Records where the first audio packet starts, which the seeker needs before it is handed
        // to the extractor.
        pendingSeek.firstFrameOffset = position;
        setupInformation.seekMap = pendingSeek;
      }
      // The format has to be known once audio data arrives.
      setupInformation.format.getClass();
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void d(boolean reset) {
    super.d(reset);
    if (reset) {
      this.header = null;
      this.pendingSeek = null;
    }
  }

  public FlacReader(int i) {
    super(i);
  }
}
