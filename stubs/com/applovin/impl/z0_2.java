package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class z0_2 {
  public static void e(z0_2 self, View view, FrameLayout container, ViewTreeObserver observer, T0_2 listener) {}
}
