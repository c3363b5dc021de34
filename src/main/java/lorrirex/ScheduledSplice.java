/*
 * Immutable record of one event in a splice_schedule command. It is built either from already
 * decoded fields or read back from a Parcel. The Parcel constructor reads a fixed sequence:
 * eventId, three flag bytes, a component count followed by that many tag and time pairs,
 * utcSpliceTime, autoReturn, breakDuration and three ints. Whatever writes the parcel must keep
 * that order.
 */
package lorrirex;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScheduledSplice {

  public final long eventId;
  public final boolean eventCancelled;
  public final boolean outOfNetwork;
  public final boolean programSplice;
  public final List components;
  public final long utcSpliceTime;
  public final boolean autoReturn;
  public final long breakDuration;
  public final int uniqueProgramId;
  public final int availNum;
  public final int availsExpected;

  public ScheduledSplice(
      long eventId,
      boolean eventCancelled,
      boolean outOfNetwork,
      boolean programSplice,
      ArrayList componentList,
      long utcSpliceTime,
      boolean autoReturn,
      long breakDuration,
      int uniqueProgramId,
      int availNum,
      int availsExpected) {
    this.eventId = eventId;
    this.eventCancelled = eventCancelled;
    this.outOfNetwork = outOfNetwork;
    this.programSplice = programSplice;
    // Collections.unmodifiableList is a view, so readers cannot change the list, but later changes
    // to the caller's list still show through it.
    components = Collections.unmodifiableList(componentList);
    this.utcSpliceTime = utcSpliceTime;
    this.autoReturn = autoReturn;
    this.breakDuration = breakDuration;
    this.uniqueProgramId = uniqueProgramId;
    this.availNum = availNum;
    this.availsExpected = availsExpected;
  }

  public ScheduledSplice(Parcel parcel) {
    eventId = parcel.readLong();
    // Only a byte equal to 1 counts as true; any other value reads as false.
    eventCancelled = parcel.readByte() == 1;
    outOfNetwork = parcel.readByte() == 1;
    programSplice = parcel.readByte() == 1;
    int componentCount = parcel.readInt();
    // The count is used as the initial capacity, so a negative count from a bad parcel makes
    // ArrayList throw IllegalArgumentException.
    ArrayList componentList = new ArrayList<>(componentCount);
    for (int i = 0; i < componentCount; i++) {
      componentList.add(new ComponentPts(parcel.readInt(), parcel.readLong()));
    }
    components = Collections.unmodifiableList(componentList);
    utcSpliceTime = parcel.readLong();
    autoReturn = parcel.readByte() == 1;
    breakDuration = parcel.readLong();
    uniqueProgramId = parcel.readInt();
    availNum = parcel.readInt();
    availsExpected = parcel.readInt();
  }

}
