package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for Material's package-private UtcDates as R8 left it (f = getTodayCalendar): today at 00:00 UTC. */
public final class D_2 {
  private D_2() {}

  public static Calendar f() {
    Calendar now = Calendar.getInstance();
    Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    today.clear();
    today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    return today;
  }
}
