/*
 * Extracts one audio track from an Ogg stream and leaves codec details to a P1_2 reader picked by
 * sniffing: FlacReader, VorbisReader or OpusReader. The read method drives the reader's state in
 * field d: 0 parses header packets up to the first audio packet, 1 skips bytes, 2 outputs audio
 * and serves seeks, and 3 ends input. Call init before read; seek resets the page state and then
 * either restarts header parsing or starts a seek through the reader's SeekCapableReader.
 */
package media.ogg;

import com.google.android.gms.internal.ads.I1;
import com.google.android.gms.internal.ads.L1_2;
import com.google.android.gms.internal.ads.M1_2;
import com.google.android.gms.internal.ads.P1_2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import seeking.StreamInfoSeeker;
import setup.SetupData;

import java.io.IOException;
import java.util.Arrays;


public final class OggExtractor implements Extractor {
  public ExtractorOutput extractorOutput;
  public P1_2 streamReader;
  public boolean started;

  @Override
  public boolean sniff(ExtractorInput extractorInput) throws IOException {
    try {
      return sniffStreamType(extractorInput);
    } catch (ParserException unused) {
      return false;
    }
  }

  public boolean sniffStreamType(ExtractorInput input)
      throws IOException {
    M1_2 oggReader;
    boolean isVorbis = false;
    oggReader = new M1_2(1);
    // Rejects the input unless the page-header call succeeds and bit 0x02 of field a is set.
    if (!oggReader.a(input, true) || (oggReader.a & 0x02) != 0x02) {
      return false;
    }
    // At most 8 bytes are peeked; if e is 5, only 5 bytes are read, which is too few for the
    // 8-byte Opus magic.
    int bytesToSearch = Math.min(oggReader.e, 8);
    ParsableByteArray scratch = new ParsableByteArray(bytesToSearch);
    input.peekFully(scratch.getData(), 0, bytesToSearch, false);
    scratch.setPosition(0);
    // A 0x7F byte followed by this fixed 32-bit value selects FlacReader. The bytesLeft
    // check covers the five-byte read.
    if (scratch.bytesLeft() >= 5 && scratch.readUnsignedByte() == 0x7F && scratch.readUnsignedInt() == 1179402563L) {
      this.streamReader = new FlacReader(1);
    } else {
      scratch.setPosition(0);
      try {
        isVorbis = VorbisUtil.verifyVorbisHeaderCapturePattern(1, scratch, true);
      } catch (ParserException e) {
        isVorbis = false;
      }
      if (isVorbis) {
        this.streamReader = new VorbisReader(1);
      } else {
        scratch.setPosition(0);
        if (!OpusReader.matchesPrefix(scratch, OpusReader.opusHeadMagic)) {
          return false;
        }
        this.streamReader = new OpusReader(1);
      }
    }
    return true;
  }

  @Override
  public void init(final ExtractorOutput output) {
    this.extractorOutput = output;
  }

  @Override
  public void seek(long position, long timeUs) {
    if (streamReader != null) {
      P1_2 streamReader = this.streamReader;
      L1_2 oggPacket = streamReader.i;
      M1_2 pageHeader = oggPacket.d;
      pageHeader.a = 0;
      pageHeader.b = 0;
      pageHeader.c = 0;
      pageHeader.d = 0;
      pageHeader.e = 0;
      ParsableByteArray packetArray = oggPacket.e;
      packetArray.reset(0);
      oggPacket.a = -1;
      oggPacket.c = false;
      if (position == 0) {
        // A seek to the start restarts header parsing; the reset is full only while no seek map
        // has been output yet, that is while g is false.
        streamReader.d(!streamReader.g);
      } else if (streamReader.d != 0) {
        // Converts time to a target sample count: a rate of 48000 and 2,000,000 us give 96000.
        streamReader.a = streamReader.e * timeUs / 1000000L;
        SeekCapableReader seeker = streamReader.l;
        int __ = Util.SDK_INT;
        seeker.startSeek(streamReader.a);
        streamReader.d = 2;
      }
    }
  }

  @Override
  public int read(ExtractorInput extractorInput, PositionHolder seekPosition) throws IOException {
    Assertions.checkStateNotNull(extractorOutput);
    int result = 0;
    if (streamReader == null) {
      if (!sniffStreamType(extractorInput)) {
        throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
      }
      // Rewind the peek position used while sniffing.
      extractorInput.resetPeekPosition();
    }
    if (!started) {
      // Declares track 0 of type 1, the audio type, ends the track list, and wires the output into
      // the reader before resetting it.
      TrackOutput trackOutput = this.extractorOutput.track(0, 1);
      this.extractorOutput.endTracks();
      this.streamReader.k = this.extractorOutput;
      this.streamReader.j = trackOutput;
      this.streamReader.d(true);
      started = true;
    }

    P1_2 reader = this.streamReader;
    Assertions.checkStateNotNull(reader.j);
    int __ = Util.SDK_INT;
    int state = reader.d;
    L1_2 oggPacket = reader.i;
    if (state == 0) {
      // Read header packets until the first audio packet.
      while (true) {
        ExtractorInput input = extractorInput;
        // When no packet remains in state 0, the stream ends (state 3) and read returns -1.
        if (!oggPacket.b(input)) {
          reader.d = 3;
          break;
        }
        long inputPosition = input.getPosition();
        long previousPosition = reader.b_3;
        // f becomes the number of bytes this packet consumed; a positive f later tells state 2
        // that the first audio packet is still buffered.
        reader.f = inputPosition - previousPosition;
        SetupData setupInformation = reader.m;
        ParsableByteArray packet = oggPacket.e;
        if (reader.c(packet, previousPosition, setupInformation)) {
          reader.b_3 = extractorInput.getPosition();
          continue;
        }
        Format format = reader.m.format;
        reader.e = format.sampleRate;
        if (!reader.h) {
          reader.j.format(format);
          reader.h = true;
        }
        // Uses a seeker produced by the header parser if there is one; otherwise, with an unknown
        // length (-1), an l_2 instance, and with a known length an I1 built from the header end,
        // the input length and the current page header.
        StreamInfoSeeker seeker = (StreamInfoSeeker) reader.m.seekMap;
        if (seeker != null) {
          reader.l = seeker;
        } else {
          long length = extractorInput.getLength();
          if (length == -1L) {
            reader.l = new com.bumptech.glide.load.data.l_2(26);
          } else {
            M1_2 pageHeader = oggPacket.d;
            boolean lastPage = (pageHeader.a & 4) != 0;
            reader.l = new I1(reader, reader.b_3, length, pageHeader.d + pageHeader.e, pageHeader.b, lastPage, false);
          }
        }
        reader.d = 2;
        byte[] data = packet.getData();
        if (data.length != M1_2.MAX_PAGE_PAYLOAD) {
          packet.reset(Arrays.copyOf(data, Math.max(M1_2.MAX_PAGE_PAYLOAD, packet.limit())), packet.limit());
        }
        // Returns 0 to continue without reading further; the buffered audio packet is processed on
        // the next call.
        return 0;
      }
    } else {
      if (state == 1) {
        // State 1 skips b_3 bytes of input and then moves on to reading audio.
        int bytesToSkip = (int) reader.b_3;
        extractorInput.skipFully(bytesToSkip);
        reader.d = 2;
        return result;
      }
      if (state != 2) {
        if (state != 3) {
          throw new IllegalStateException();
        }
      } else {
        SeekCapableReader oggSeeker = reader.l;
        ExtractorInput input = extractorInput;
        long seekResult = oggSeeker.findSeekPosition(input);
        // A non-negative result is a byte position: returning 1 asks the caller to move the input
        // there and call read again.
        if (seekResult >= 0L) {
          seekPosition.position = seekResult;
          return 1;
        }
        if (seekResult < -1L) {
          // Values below -1 carry a granule: for example, -5 passes 3 to a.
          reader.a(-(seekResult + 2L));
        }
        if (!reader.g) {
          SeekMap seekMap = reader.l.createSeekMap();
          Assertions.checkStateNotNull(seekMap);
          reader.k.seekMap(seekMap);
          reader.g = true;
        }
        if (reader.f > 0L || oggPacket.b(input)) {
          reader.f = 0L;
          ParsableByteArray packet = oggPacket.e;
          long samples = reader.b(packet);
          if (samples >= 0L) {
            long currentGranule = reader.c;
            // Packets that end before the target in a are dropped: with c at 1000, 960 samples and
            // a at 2000, the packet is skipped. After the target is reached, a is -1, so every
            // later packet is output.
            if (currentGranule + samples >= reader.a) {
              // The timestamp of the packet's first sample: c at 96000 with a rate of 48000 gives
              // 2,000,000 us.
              long timeUs = currentGranule * 1000000L / reader.e;
              reader.j.sampleData(packet, packet.limit());
              reader.j.sampleMetadata(timeUs, 1, packet.limit(), 0, null);
              reader.a = -1L;
            }
          }
          reader.c += samples;
          return result;
        }
        reader.d = 3;
      }
    }
    return -1;
  }

  @Override
  public void release() {
    // Do nothing
  }
}
