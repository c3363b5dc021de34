package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

import media.ogg.SeekCapableReader;
import setup.SetupData;

/**
 * Stand-in for ExoPlayer's package-private extractor.ogg.StreamReader: the state that
 * media.ogg.OggExtractor drives and the hooks each stream reader fills in.
 */
public abstract class P1_2 {
  /** Target granule, or -1. */
  public long a;
  /** Payload start position. */
  public long b_3;
  /** Current granule. */
  public long c;
  /** 0 read headers, 1 skip headers, 2 read payload, 3 end of input. */
  public int d;
  /** Sample rate. */
  public int e;
  /** Length of the packet read last while reading headers. */
  public long f;
  /** Seek map set. */
  public boolean g;
  /** Format set. */
  public boolean h;
  public final L1_2 i = new L1_2();
  public TrackOutput j;
  public ExtractorOutput k;
  public SeekCapableReader l;
  public SetupData m = new SetupData();

  public P1_2(int kind) {}

  /** Number of granules in the packet, or -1 if it holds no audio. */
  public abstract long b(ParsableByteArray packet);

  /** Reads one header packet; false once the packet is not a header. */
  public abstract boolean c(ParsableByteArray packet, long position, SetupData setupData)
      throws IOException;

  /** Reset; true also drops the parsed headers. */
  public void d(boolean headerData) {
    if (headerData) {
      m = new SetupData();
      b_3 = 0;
      d = 0;
    } else {
      d = 1;
    }
    a = -1;
    c = 0;
  }

  /** Called when a seek ends at the given granule. */
  public void a(long currentGranule) {
    c = currentGranule;
  }
}
