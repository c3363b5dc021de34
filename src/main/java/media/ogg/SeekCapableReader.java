package media.ogg;

import java.io.IOException;

import app.startup.SeekMap;
import app.startup.TaskRunnable;

/** Media logic reader with seeking capabilities. */
public interface SeekCapableReader {
  void startSeek(long timeUs);

  /**
   * A non-negative result is a byte position; values below -1 encode a granule as -(g + 2).
   */
  long findSeekPosition(TaskRunnable input) throws IOException;

  SeekMap createSeekMap();
}
