/*
 * Both fields start at 0, unlike ExoPlayer's FlacOggSeeker, which starts firstFrameOffset and
 * pendingSeekGranule at -1, so a fresh seeker's findSeekPosition gives -2.
 */
package seeking;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import media.ogg.SeekCapableReader;

/**
 * Stand-in for ExoPlayer's package-private FlacReader.FlacOggSeeker: seeks a FLAC-in-Ogg stream
 * through its seek table.
 */
public final class StreamInfoSeeker implements SeekCapableReader {
  public FlacStreamMetadata streamInfo;
  public FlacStreamMetadata.SeekTable seekTable;
  public long firstFrameOffset;
  public long pendingSeekGranule;

  @Override
  public long findSeekPosition(ExtractorInput input) {
    if (pendingSeekGranule >= 0) {
      long result = -(pendingSeekGranule + 2);
      pendingSeekGranule = -1;
      return result;
    }
    return -1;
  }

  @Override
  public void startSeek(long targetGranule) {
    long[] seekPointGranules = seekTable.pointSampleNumbers;
    int index = Util.binarySearchFloor(seekPointGranules, targetGranule, true, true);
    pendingSeekGranule = seekPointGranules[index];
  }

  @Override
  public SeekMap createSeekMap() {
    Assertions.checkState(firstFrameOffset != -1);
    return new FlacSeekTableSeekMap(streamInfo, firstFrameOffset);
  }
}
