package com.appsflyer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the AppsFlyer SDK's AFLogger (attribution, not rebuilt here) with the R8-named static c over a log function; nothing is logged. */
public final class AFLogger {
  public static void c(Function1<?, Unit> log) {}
}
