package app.adremote;

import com.google.android.gms.ads.OnPaidEventListener;

/** Stand-in for the Mobile Ads SDK's internal binder wrapper around an OnPaidEventListener. */
public final class PaidEventBridge {
  public final OnPaidEventListener listener;

  public PaidEventBridge(OnPaidEventListener listener) {
    this.listener = listener;
  }
}
