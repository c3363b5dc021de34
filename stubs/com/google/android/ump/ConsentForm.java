package com.google.android.ump;

import android.app.Activity;

/** Stand-in for Google's UMP consent SDK ConsentForm (a loaded consent form and its dismissal listener). */
public interface ConsentForm {
  void show(Activity activity, OnConsentFormDismissedListener listener);

  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
