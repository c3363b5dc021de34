/*
 * Decodes an SCTE-35 splice info section into ExoPlayer Metadata. A bit reader pulls the header
 * fields: the 33-bit PTS adjustment, the command length and the command type. A byte reader starts
 * right after them to parse the command body. The timestampAdjuster field persists across calls
 * and is rebuilt whenever the buffer's subsample offset stops matching it. It converts the splice
 * times of insert and time_signal commands. Unknown command types yield an empty Metadata.
 */
package lorrirex;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommands;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceMetadataDecoder extends SimpleMetadataDecoder {
  /**
   * Both readers are reset over the same bytes on each decode: bits for the packed header, bytes
   * for the command body.
   */
  public final ParsableByteArray byteBuffer = new ParsableByteArray();
  public final ParsableBitArray bitReader = new ParsableBitArray();

  /**
   * Null until the first decode; after that it is always set before any command is parsed.
   */
  public TimestampAdjuster timestampAdjuster;

  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    // Recreate the adjuster when the input offset no longer matches it
    boolean resetAdjuster = true;
    TimestampAdjuster adjuster = timestampAdjuster;
    if (adjuster != null) {
      long adjusterOffset;
      synchronized (adjuster) {
        adjusterOffset = adjuster.getTimestampOffsetUs();
      }
      // A new adjuster is needed when none exists yet or when this buffer's subsampleOffsetUs
      // differs from the current adjuster's offset.
      resetAdjuster = inputBuffer.subsampleOffsetUs != adjusterOffset;
    }
    if (resetAdjuster) {
      timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
      // The first adjusted timestamp fixes the offset at timeUs minus this argument. For example,
      // timeUs 5000000 and subsampleOffsetUs 1000000 give an offset of 1000000, so the next buffer
      // with the same subsample offset keeps this adjuster.
      timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
    }
    byte[] data = buffer.array();
    // Only bytes up to the limit are parsed, and data must be the buffer's backing array starting
    // at index 0.
    int size = buffer.limit();
    byteBuffer.reset(data, size);
    bitReader.reset(data, size);
    bitReader.skipBits(39); // skip the header fields before the 33-bit PTS adjustment
    // Joins the top bit and the low 32 bits; for example, a top bit of 1 and low bits of 0 give
    // 4294967296.
    long ptsAdjustment = ((long) bitReader.readBits(1) << 32) | bitReader.readBitsToLong(32);
    bitReader.skipBits(20); // skip the fields before the 12-bit command length
    // Only the private command uses this, to size its payload.
    int spliceCommandLength = bitReader.readBits(12);
    int spliceCommandType = bitReader.readBits(8);

    SpliceCommand command;
    // The header fields read above take 39+1+32+20+12+8 = 112 bits, which is 14 bytes, so the byte
    // reader starts exactly at the command body.
    byteBuffer.skipBytes(14);
    switch (spliceCommandType) {
      case 0x00: // splice_null
        command = new SpliceNullCommand();
        break;
      case 0x04: // splice_schedule
        {
          int spliceCount = byteBuffer.readUnsignedByte();
          ArrayList schedule = new ArrayList<>(spliceCount);
          for (int i = 0; i < spliceCount; i++) {
            long eventId = byteBuffer.readUnsignedInt();
            // Only the top bit of this byte is used, and the other seven are discarded.
            boolean eventCancelled = (byteBuffer.readUnsignedByte() & 0x80) != 0;
            // Stays empty for cancelled events and for program-wide splices.
            ArrayList componentList = new ArrayList<>();
            long utcSpliceTime;
            long breakDuration;
            boolean outOfNetwork;
            boolean programSplice;
            boolean autoReturn;
            int uniqueProgramId;
            int availNum;
            int availsExpected;
            if (!eventCancelled) {
              int flags = byteBuffer.readUnsignedByte();
              outOfNetwork = (flags & 0x80) != 0;
              programSplice = (flags & 0x40) != 0;
              boolean durationFlag = (flags & 0x20) != 0;
              // C.TIME_UNSET (Long.MIN_VALUE + 1) marks a time that is absent.
              utcSpliceTime = programSplice ? byteBuffer.readUnsignedInt() : C.TIME_UNSET;
              if (!programSplice) {
                int componentCount = byteBuffer.readUnsignedByte();
                componentList = new ArrayList<>(componentCount);
                for (int j = 0; j < componentCount; j++) {
                  int componentTag = byteBuffer.readUnsignedByte();
                  // Kept as the raw unsigned 32-bit value, with neither ptsAdjustment nor the
                  // adjuster applied, unlike splice_insert times.
                  long componentUtcTime = byteBuffer.readUnsignedInt();
                  componentList.add(new ComponentPts(componentTag, componentUtcTime));
                }
              }
              if (durationFlag) {
                long firstByte = byteBuffer.readUnsignedByte();
                autoReturn = (firstByte & 0x80L) != 0L;
                // 33-bit duration in 90 kHz ticks, converted to milliseconds
                breakDuration = ((firstByte & 1L) << 32 | byteBuffer.readUnsignedInt()) * 1000L / 90L;
              } else {
                breakDuration = C.TIME_UNSET;
                autoReturn = false;
              }
              // Read only for events that are not cancelled; a cancelled event uses just its
              // 4-byte id and the flag byte.
              uniqueProgramId = byteBuffer.readUnsignedShort();
              availNum = byteBuffer.readUnsignedByte();
              availsExpected = byteBuffer.readUnsignedByte();
            } else {
              utcSpliceTime = C.TIME_UNSET;
              breakDuration = C.TIME_UNSET;
              outOfNetwork = false;
              programSplice = false;
              autoReturn = false;
              uniqueProgramId = 0;
              availNum = 0;
              availsExpected = 0;
            }
            schedule.add(new ScheduledSplice(eventId, eventCancelled, outOfNetwork, programSplice, componentList,
                utcSpliceTime, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected));
          }
          command = SpliceCommands.newSpliceScheduleCommand(schedule);
        }
        break;
      case 0x05: // splice_insert
        {
          long spliceEventId = byteBuffer.readUnsignedInt();
          boolean eventCancelled = (byteBuffer.readUnsignedByte() & 0x80) != 0;
          List componentSpliceList = Collections.emptyList();
          // Preset here because the branch without a duration sets only autoReturn.
          long breakDuration = C.TIME_UNSET;
          long spliceTime;
          boolean outOfNetwork;
          boolean programSplice;
          boolean spliceImmediate;
          boolean autoReturn;
          int uniqueProgramId;
          int availNum;
          int availsExpected;
          if (!eventCancelled) {
            int flags = byteBuffer.readUnsignedByte();
            outOfNetwork = (flags & 0x80) != 0;
            programSplice = (flags & 0x40) != 0;
            boolean durationFlag = (flags & 0x20) != 0;
            spliceImmediate = (flags & 0x10) != 0;
            spliceTime = programSplice && !spliceImmediate
                ? SpliceCommands.parseSpliceTime(ptsAdjustment, byteBuffer)
                : C.TIME_UNSET;
            if (!programSplice) {
              int componentCount = byteBuffer.readUnsignedByte();
              ArrayList components = new ArrayList<>(componentCount);
              for (int i = 0; i < componentCount; i++) {
                int componentTag = byteBuffer.readUnsignedByte();
                long componentTime;
                // An immediate splice has no per-component time, so each component gets
                // C.TIME_UNSET.
                if (!spliceImmediate) {
                  componentTime = SpliceCommands.parseSpliceTime(ptsAdjustment, byteBuffer);
                } else {
                  componentTime = C.TIME_UNSET;
                }
                components.add(new SpliceComponent(componentTag, componentTime,
                    timestampAdjuster.adjustTsTimestamp(componentTime)));
              }
              componentSpliceList = components;
            }
            if (durationFlag) {
              long firstByte = byteBuffer.readUnsignedByte();
              autoReturn = (firstByte & 0x80L) != 0L;
              // 33-bit duration in 90 kHz ticks, converted to milliseconds
              breakDuration = ((firstByte & 1L) << 32 | byteBuffer.readUnsignedInt()) * 1000L / 90L;
            } else {
              autoReturn = false;
            }
            uniqueProgramId = byteBuffer.readUnsignedShort();
            availNum = byteBuffer.readUnsignedByte();
            availsExpected = byteBuffer.readUnsignedByte();
          } else {
            spliceTime = C.TIME_UNSET;
            breakDuration = C.TIME_UNSET;
            outOfNetwork = false;
            programSplice = false;
            spliceImmediate = false;
            autoReturn = false;
            uniqueProgramId = 0;
            availNum = 0;
            availsExpected = 0;
          }
          command = SpliceCommands.newSpliceInsertCommand(spliceEventId, eventCancelled, outOfNetwork, programSplice,
              spliceImmediate, spliceTime, timestampAdjuster.adjustTsTimestamp(spliceTime), componentSpliceList,
              autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
        }
        break;
      case 0x06: // time_signal
        {
          // A time_signal body is just one splice time, so no flags or components follow.
          long spliceTime = SpliceCommands.parseSpliceTime(ptsAdjustment, byteBuffer);
          long adjustedSpliceTime = timestampAdjuster.adjustTsTimestamp(spliceTime);
          command = SpliceCommands.newTimeSignalCommand(spliceTime, adjustedSpliceTime);
        }
        break;
      case 0xFF: // private_command
        {
          long identifier = byteBuffer.readUnsignedInt();
          // The command length includes the 4-byte identifier; for example, a length of 10 leaves
          // 6 private bytes, and a length below 4 makes the array size negative, which throws
          // NegativeArraySizeException.
          int privateLength = spliceCommandLength - 4;
          byte[] privateBytes = new byte[privateLength];
          byteBuffer.readBytes(privateBytes, 0, privateLength);
          command = SpliceCommands.newPrivateCommand(identifier, privateBytes, ptsAdjustment);
        }
        break;
      default:
        // Any other command type produces no entry.
        command = null;
        break;
    }

    // An unknown command returns an empty Metadata rather than null.
    return command == null ? new Metadata() : new Metadata(new Metadata.Entry[] {command});
  }
}
