package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/** Stand-in for ExoPlayer's package-private extractor.ogg.OggPacket (packets out of Ogg pages). */
public final class L1_2 {
  /** Index of the next segment in the current page, or -1 at a page start. */
  public int a = -1;
  /** Segments of the last packet size calculation. */
  public int b;
  /** Whether the packet array holds a whole packet. */
  public boolean c;
  public final M1_2 d = new M1_2(0);
  public final ParsableByteArray e = new ParsableByteArray(new byte[M1_2.MAX_PAGE_PAYLOAD], 0);

  /** Reads the next whole packet into e; false at the end of input. */
  public boolean b(ExtractorInput input) throws IOException {
    if (c) {
      c = false;
      e.reset(0);
    }
    while (!c) {
      if (a < 0) {
        if (!d.skipToNextPage(input) || !d.a(input, true)) {
          return false;
        }
        int segmentIndex = 0;
        int bytesToSkip = d.d;
        // After a seek, a continued packet's tail at the page start is dropped.
        if ((d.a & 0x01) == 0x01 && e.limit() == 0) {
          bytesToSkip += packetSize(segmentIndex);
          segmentIndex += b;
        }
        if (!ExtractorUtil.skipFullyQuietly(input, bytesToSkip)) {
          return false;
        }
        a = segmentIndex;
      }
      int size = packetSize(a);
      int segmentIndex = a + b;
      if (size > 0) {
        e.ensureCapacity(e.limit() + size);
        if (!ExtractorUtil.readFullyQuietly(input, e.getData(), e.limit(), size)) {
          return false;
        }
        e.setLimit(e.limit() + size);
        c = d.f[segmentIndex - 1] != 255;
      }
      a = segmentIndex == d.c ? -1 : segmentIndex;
    }
    return true;
  }

  private int packetSize(int startSegmentIndex) {
    b = 0;
    int size = 0;
    while (startSegmentIndex + b < d.c) {
      int segmentLength = d.f[startSegmentIndex + b++];
      size += segmentLength;
      if (segmentLength != 255) {
        break;
      }
    }
    return size;
  }
}
