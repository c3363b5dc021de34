package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google's UMP consent SDK entry point, answering as for a user who need not be
 * asked: the info update succeeds (on the main looper), the status is NOT_REQUIRED, ads may be
 * requested, and no consent form is available.
 */
public final class UserMessagingPlatform {
  private static final ConsentInformation INFORMATION = new ConsentInformation() {
    @Override
    public int getConsentStatus() {
      return ConsentStatus.NOT_REQUIRED;
    }

    @Override
    public boolean canRequestAds() {
      return true;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
      // Ignores the activity and parameters and never calls onFailure; UMP requests the consent
      // state from its server.
      new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
  };

  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return INFORMATION;
  }

  public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
      OnConsentFormLoadFailureListener onFailure) {
    // Always fails, so no consent form is ever shown; UMP builds one when the user must be asked.
    new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(
        new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.")));
  }

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
  }
}
