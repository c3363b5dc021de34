package com.google.android.gms.ads;

import android.app.Activity;

/** Stand-in for the Google Mobile Ads SDK AdActivity, the activity a full-screen ad is shown in; no ad is ever shown, so it stays empty. */
public final class AdActivity extends Activity {}
