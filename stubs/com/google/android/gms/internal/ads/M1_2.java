package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/** Stand-in for ExoPlayer's package-private extractor.ogg.OggPageHeader (one Ogg page header). */
public final class M1_2 {
  public static final int EMPTY_PAGE_HEADER_SIZE = 27;
  public static final int MAX_PAGE_PAYLOAD = 255 * 255;
  public static final int MAX_PAGE_SIZE = EMPTY_PAGE_HEADER_SIZE + 255 + MAX_PAGE_PAYLOAD;
  private static final int CAPTURE_PATTERN = 0x4f676753; // OggS

  /** Header type flags. */
  public int a;
  /** Granule position. */
  public long b;
  /** Page segment count. */
  public int c;
  /** Header size. */
  public int d;
  /** Body size. */
  public int e;
  /** Lacing values. */
  public final int[] f = new int[255];

  private final ParsableByteArray scratch = new ParsableByteArray(255);

  public M1_2(int kind) {}

  public void reset() {
    a = 0;
    b = 0;
    c = 0;
    d = 0;
    e = 0;
  }

  public boolean skipToNextPage(ExtractorInput input) throws IOException {
    return skipToNextPage(input, C.POSITION_UNSET);
  }

  /** Moves to the next capture pattern before limit; false leaves the input at limit or its end. */
  public boolean skipToNextPage(ExtractorInput input, long limit) throws IOException {
    Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
    scratch.reset(4);
    while ((limit == C.POSITION_UNSET || input.getPosition() + 4 < limit)
        && ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, 4, true)) {
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
        input.resetPeekPosition();
        return true;
      }
      input.skipFully(1);
    }
    while ((limit == C.POSITION_UNSET || input.getPosition() < limit)
        && input.skip(1) != C.RESULT_END_OF_INPUT) {}
    return false;
  }

  /** Peeks one page header; quiet turns end of input and bad data into false. */
  public boolean a(ExtractorInput input, boolean quiet) throws IOException {
    reset();
    scratch.reset(EMPTY_PAGE_HEADER_SIZE);
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, EMPTY_PAGE_HEADER_SIZE, quiet)
        || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
      return false;
    }
    int revision = scratch.readUnsignedByte();
    if (revision != 0x00) {
      if (quiet) {
        return false;
      }
      throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
    }
    a = scratch.readUnsignedByte();
    b = scratch.readLittleEndianLong();
    scratch.skipBytes(12); // serial number, sequence number, checksum
    c = scratch.readUnsignedByte();
    d = EMPTY_PAGE_HEADER_SIZE + c;
    scratch.reset(c);
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, c, quiet)) {
      return false;
    }
    for (int i = 0; i < c; i++) {
      f[i] = scratch.readUnsignedByte();
      e += f[i];
    }
    return true;
  }
}
