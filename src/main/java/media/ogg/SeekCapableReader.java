/*
 * The seeking steps OggExtractor drives: startSeek receives a sample target, findSeekPosition
 * reports byte positions, and createSeekMap builds the map the extractor publishes.
 */
package media.ogg;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

/** Media logic reader with seeking capabilities. */
public interface SeekCapableReader {
  void startSeek(long timeUs);

  long findSeekPosition(ExtractorInput input) throws IOException;

  SeekMap createSeekMap();
}
