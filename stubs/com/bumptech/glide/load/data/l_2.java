package com.bumptech.glide.load.data;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import media.ogg.SeekCapableReader;

/**
 * Stand-in for ExoPlayer's private StreamReader.UnseekableOggSeeker (built here as kind 26):
 * never seeks and publishes an unseekable map of unknown duration.
 */
public final class l_2 implements SeekCapableReader {
  public l_2(int kind) {}

  @Override
  public void startSeek(long timeUs) {}

  @Override
  public long findSeekPosition(ExtractorInput input) {
    return -1;
  }

  @Override
  public SeekMap createSeekMap() {
    return new SeekMap.Unseekable(C.TIME_UNSET);
  }
}
