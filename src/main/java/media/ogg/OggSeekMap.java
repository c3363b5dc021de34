/*
 * Seek map that estimates a byte position by linear interpolation across the stream's byte range,
 * using the given I1 and the rate e of its reader.
 */
package media.ogg;

import com.google.android.gms.internal.ads.I1;
import com.google.android.gms.internal.ads.P1_2;

import com.google.android.exoplayer2.util.Util;

import java.math.BigInteger;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * {@link SeekMap} implementation based on granule positions.
 * Сообщает длину и переход в заданную позицию.
 */
public final class OggSeekMap implements SeekMap {
  public final I1 streamInfo;

  public OggSeekMap(I1 streamInfo) {
    this.streamInfo = streamInfo;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    I1 info = this.streamInfo;
    P1_2 header = info.l;
    // Example: d of 480000 at a rate of 48000 gives 10,000,000 us.
    return info.d * 1000000L / header.e;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    I1 info = this.streamInfo;
    long unscaledSeekPosition = info.l.e * timeUs / 1000000L;
    BigInteger unscaledSeekPositionBI = BigInteger.valueOf(unscaledSeekPosition);
    // BigInteger keeps the product from overflowing a long; 48000 samples over a 1,000,000-byte
    // range with d of 480000 gives byte offset 100000.
    long seekPosition = unscaledSeekPositionBI.multiply(BigInteger.valueOf(streamInfo.b - streamInfo.a))
                  .divide(BigInteger.valueOf(streamInfo.d))
                  .longValue();

    // Step back a fixed amount and keep the position inside the stream bounds.
    seekPosition = Util.constrainValue(seekPosition + streamInfo.a - 30000, streamInfo.a, streamInfo.b - 1);

    // With a at 0, the offset 100000 becomes 70000 after stepping back; both seek points carry
    // that same estimate.
    SeekPoint startPoint = new SeekPoint(timeUs, seekPosition);
    return new SeekPoints(startPoint, startPoint);
  }
}
