package com.applovin.adview;

import android.app.Activity;

/** Stand-in for the AppLovin SDK's full-screen ad activity (an ad network not rebuilt here; no AppLovin ad ever shows), with its R8-named statics a and b. */
public class AppLovinFullscreenActivity extends Activity {
  public static void a(AppLovinFullscreenActivity activity) {}

  public static void b(AppLovinFullscreenActivity activity, Long value) {}
}
