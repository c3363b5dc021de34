/*
 * Declares fewer members than UMP's ConsentInformation, which also has methods such as reset and
 * isConsentFormAvailable.
 */
package com.google.android.ump;

import android.app.Activity;

/** Stand-in for Google's UMP consent SDK ConsentInformation (per-user consent state and its update request). */
public interface ConsentInformation {
  int getConsentStatus();

  boolean canRequestAds();

  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

  @interface ConsentStatus {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;
  }

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}
