package media;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * Stand-in for ExoPlayer's package-private ProgressiveMediaPeriod as its seek-map runnable sees it:
 * the seek map, ICY headers, duration, live and length-known flags, data type, source-info listener
 * and prepared state.
 */
public final class StreamMediaPeriod {
  /** ProgressiveMediaPeriod.Listener. */
  public interface Listener {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
  }

  public SeekMap seekMap;
  public Object icyHeaders;
  public long durationUs = -9223372036854775807L;
  public boolean live;
  public boolean lengthKnown;
  public int dataType = 1;
  public final Listener listener;
  public boolean prepared;

  public StreamMediaPeriod(Listener listener) {
    this.listener = listener;
  }

  /** The period is prepared once it has a seek map. */
  public void maybeFinishPrepare() {
    // ExoPlayer's version also waits for every sample queue's format and then calls onPrepared;
    // this stub does neither.
    if (!prepared && seekMap != null) {
      prepared = true;
    }
  }
}
