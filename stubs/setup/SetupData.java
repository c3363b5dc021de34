package setup;

import com.google.android.exoplayer2.Format;

import media.ogg.SeekCapableReader;

/** Stand-in for ExoPlayer's package-private StreamReader.SetupData: the header parse results. */
public class SetupData {
  public Format format;
  public SeekCapableReader seekMap;
}
