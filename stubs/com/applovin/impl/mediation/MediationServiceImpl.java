package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.t2_2;

/** Stand-in for the AppLovin MAX SDK's internal mediation service; no AppLovin ad ever loads, so it does nothing. */
public final class MediationServiceImpl {
  public static void e(MediationServiceImpl self, t2_2 adapter, g_2 parameters, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 ad) {}
}
