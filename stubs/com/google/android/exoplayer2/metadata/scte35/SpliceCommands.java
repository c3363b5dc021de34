/*
 * Each factory fills a new Parcel field by field, writing each list as its count followed by its
 * items, then decodes it; parseSpliceTime only forwards, with its two arguments swapped.
 */
package com.google.android.exoplayer2.metadata.scte35;

import android.os.Parcel;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

import lorrirex.ComponentPts;
import lorrirex.ScheduledSplice;
import lorrirex.SpliceComponent;

/**
 * Stand-in for the access R8 widened on ExoPlayer's SCTE-35 commands: their constructors are
 * private and TimeSignalCommand.parseSpliceTime is package-private. Each command is built through
 * its public CREATOR from a parcel laid out as its writeToParcel writes it.
 */
public final class SpliceCommands {
  private SpliceCommands() {}

  public static long parseSpliceTime(long ptsAdjustment, ParsableByteArray sectionData) {
    return TimeSignalCommand.parseSpliceTime(sectionData, ptsAdjustment);
  }

  public static SpliceInsertCommand newSpliceInsertCommand(long spliceEventId,
      boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator, boolean programSpliceFlag,
      boolean spliceImmediateFlag, long programSplicePts, long programSplicePlaybackPositionUs,
      List componentSpliceList, boolean autoReturn, long breakDurationUs, int uniqueProgramId,
      int availNum, int availsExpected) {
    Parcel parcel = Parcel.obtain();
    parcel.writeLong(spliceEventId);
    parcel.writeByte((byte) (spliceEventCancelIndicator ? 1 : 0));
    parcel.writeByte((byte) (outOfNetworkIndicator ? 1 : 0));
    parcel.writeByte((byte) (programSpliceFlag ? 1 : 0));
    parcel.writeByte((byte) (spliceImmediateFlag ? 1 : 0));
    parcel.writeLong(programSplicePts);
    parcel.writeLong(programSplicePlaybackPositionUs);
    parcel.writeInt(componentSpliceList.size());
    for (Object item : componentSpliceList) {
      SpliceComponent component = (SpliceComponent) item;
      parcel.writeInt(component.componentTag);
      parcel.writeLong(component.pts);
      parcel.writeLong(component.adjustedPts);
    }
    parcel.writeByte((byte) (autoReturn ? 1 : 0));
    parcel.writeLong(breakDurationUs);
    parcel.writeInt(uniqueProgramId);
    parcel.writeInt(availNum);
    parcel.writeInt(availsExpected);
    return read(parcel, SpliceInsertCommand.CREATOR);
  }

  public static SpliceScheduleCommand newSpliceScheduleCommand(List events) {
    Parcel parcel = Parcel.obtain();
    parcel.writeInt(events.size());
    for (Object item : events) {
      ScheduledSplice event = (ScheduledSplice) item;
      parcel.writeLong(event.eventId);
      parcel.writeByte((byte) (event.eventCancelled ? 1 : 0));
      parcel.writeByte((byte) (event.outOfNetwork ? 1 : 0));
      parcel.writeByte((byte) (event.programSplice ? 1 : 0));
      parcel.writeInt(event.components.size());
      for (Object componentItem : event.components) {
        ComponentPts component = (ComponentPts) componentItem;
        parcel.writeInt(component.componentTag);
        parcel.writeLong(component.pts);
      }
      parcel.writeLong(event.utcSpliceTime);
      parcel.writeByte((byte) (event.autoReturn ? 1 : 0));
      parcel.writeLong(event.breakDuration);
      parcel.writeInt(event.uniqueProgramId);
      parcel.writeInt(event.availNum);
      parcel.writeInt(event.availsExpected);
    }
    return read(parcel, SpliceScheduleCommand.CREATOR);
  }

  public static TimeSignalCommand newTimeSignalCommand(long ptsTime, long playbackPositionUs) {
    Parcel parcel = Parcel.obtain();
    parcel.writeLong(ptsTime);
    parcel.writeLong(playbackPositionUs);
    return read(parcel, TimeSignalCommand.CREATOR);
  }

  public static PrivateCommand newPrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
    Parcel parcel = Parcel.obtain();
    parcel.writeLong(ptsAdjustment);
    parcel.writeLong(identifier);
    parcel.writeByteArray(commandBytes);
    return read(parcel, PrivateCommand.CREATOR);
  }

  private static <T> T read(Parcel parcel, android.os.Parcelable.Creator<T> creator) {
    try {
      // The writes leave the position at the end of the data, so it is rewound to 0 before the
      // CREATOR reads; the parcel is recycled even when reading throws.
      parcel.setDataPosition(0);
      return creator.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
