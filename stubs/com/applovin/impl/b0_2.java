package com.applovin.impl;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here): its sensor listener registration, which TaskRunner runs; no AppLovin ad ever loads, so it does nothing. */
public final class b0_2 {
  public static void b(b0_2 self, SensorEventListener listener, Sensor sensor, int samplingPeriod) {}
}
