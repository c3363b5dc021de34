package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK AdView (a banner); loads fail as with no network (see BaseAdView). */
public final class AdView extends BaseAdView {
  public AdView(Context context) {
    super(context);
  }
}
