/*
 * Bisects Ogg pages to a target granule the way ExoPlayer's DefaultOggSeeker does, but its
 * constructor takes one more boolean than that class's constructor, and the code ignores that
 * extra argument.
 */
package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;

import media.ogg.OggSeekMap;
import media.ogg.SeekCapableReader;

/**
 * Stand-in for ExoPlayer's package-private extractor.ogg.DefaultOggSeeker: finds the stream's
 * last granule and bisects pages to a target granule.
 */
public final class I1 implements SeekCapableReader {
  private static final int MATCH_RANGE = 72000;
  private static final int MATCH_BYTE_RANGE = 100000;
  private static final int STATE_SEEK_TO_END = 0;
  private static final int STATE_READ_LAST_PAGE = 1;
  private static final int STATE_SEEK = 2;
  private static final int STATE_SKIP = 3;
  private static final int STATE_IDLE = 4;

  /** Payload start position. */
  public final long a;
  /** Payload end position. */
  public final long b;
  /** Total granules. */
  public long d;
  /** The stream reader. */
  public final P1_2 l;

  private final M1_2 pageHeader = new M1_2(0);
  private int state;
  private long positionBeforeSeekToEnd;
  private long targetGranule;
  private long start;
  private long end;
  private long startGranule;
  private long endGranule;

  public I1(P1_2 streamReader, long payloadStartPosition, long payloadEndPosition,
      long firstPayloadPageSize, long firstPayloadPageGranulePosition,
      boolean firstPayloadPageIsLastPage, boolean unused) {
    Assertions.checkArgument(payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
    this.l = streamReader;
    this.a = payloadStartPosition;
    this.b = payloadEndPosition;
    if (firstPayloadPageSize == payloadEndPosition - payloadStartPosition || firstPayloadPageIsLastPage) {
      d = firstPayloadPageGranulePosition;
      state = STATE_IDLE;
    } else {
      state = STATE_SEEK_TO_END;
    }
  }

  @Override
  public long findSeekPosition(ExtractorInput input) throws IOException {
    switch (state) {
      case STATE_IDLE:
        return -1;
      case STATE_SEEK_TO_END:
        positionBeforeSeekToEnd = input.getPosition();
        state = STATE_READ_LAST_PAGE;
        long lastPageSearchPosition = b - M1_2.MAX_PAGE_SIZE;
        if (lastPageSearchPosition > positionBeforeSeekToEnd) {
          return lastPageSearchPosition;
        }
        // Fall through.
      case STATE_READ_LAST_PAGE:
        d = readGranuleOfLastPage(input);
        state = STATE_IDLE;
        return positionBeforeSeekToEnd;
      case STATE_SEEK:
        long position = getNextSeekPosition(input);
        if (position != -1) {
          return position;
        }
        state = STATE_SKIP;
        // Fall through.
      case STATE_SKIP:
        skipToPageOfTargetGranule(input);
        state = STATE_IDLE;
        return -(startGranule + 2);
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public SeekMap createSeekMap() {
    return d != 0 ? new OggSeekMap(this) : null;
  }

  @Override
  public void startSeek(long targetGranule) {
    this.targetGranule = Util.constrainValue(targetGranule, 0, d - 1);
    state = STATE_SEEK;
    start = a;
    end = b;
    startGranule = 0;
    endGranule = d;
  }

  private long getNextSeekPosition(ExtractorInput input) throws IOException {
    if (start == end) {
      return -1;
    }
    long currentPosition = input.getPosition();
    if (!pageHeader.skipToNextPage(input, end)) {
      if (start == currentPosition) {
        throw new IOException("No ogg page can be found.");
      }
      return start;
    }
    pageHeader.a(input, false);
    input.resetPeekPosition();
    long granuleDistance = targetGranule - pageHeader.b;
    int pageSize = pageHeader.d + pageHeader.e;
    if (0 <= granuleDistance && granuleDistance < MATCH_RANGE) {
      return -1;
    }
    if (granuleDistance < 0) {
      end = currentPosition;
      endGranule = pageHeader.b;
    } else {
      start = input.getPosition() + pageSize;
      startGranule = pageHeader.b;
    }
    if (end - start < MATCH_BYTE_RANGE) {
      end = start;
      return start;
    }
    long offset = pageSize * (granuleDistance <= 0 ? 2L : 1L);
    long nextPosition =
        input.getPosition() - offset + (granuleDistance * (end - start) / (endGranule - startGranule));
    return Util.constrainValue(nextPosition, start, end - 1);
  }

  private void skipToPageOfTargetGranule(ExtractorInput input) throws IOException {
    while (true) {
      pageHeader.skipToNextPage(input);
      pageHeader.a(input, false);
      if (pageHeader.b > targetGranule) {
        break;
      }
      input.skipFully(pageHeader.d + pageHeader.e);
      start = input.getPosition();
      startGranule = pageHeader.b;
    }
    input.resetPeekPosition();
  }

  private long readGranuleOfLastPage(ExtractorInput input) throws IOException {
    pageHeader.reset();
    if (!pageHeader.skipToNextPage(input)) {
      throw new EOFException();
    }
    pageHeader.a(input, false);
    input.skipFully(pageHeader.d + pageHeader.e);
    long granulePosition = pageHeader.b;
    while ((pageHeader.a & 0x04) != 0x04
        && pageHeader.skipToNextPage(input)
        && input.getPosition() < b) {
      boolean hasPopulated = pageHeader.a(input, true);
      if (!hasPopulated || !ExtractorUtil.skipFullyQuietly(input, pageHeader.d + pageHeader.e)) {
        return granulePosition;
      }
      granulePosition = pageHeader.b;
    }
    return granulePosition;
  }
}
