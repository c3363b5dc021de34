package com.applovin.impl;

import android.app.Activity;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class u0_2 {
  public static void b(u0_2 self, q0_2 item, Activity activity) {}
}
