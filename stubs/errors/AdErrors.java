package errors;

import com.google.android.gms.ads.AdError;

/** Stands in for the Pangle mediation adapter's error factory (an ad SDK not rebuilt): an SDK error with its code and message. */
public final class AdErrors {
    public static AdError sdkError(int code, String message) {
        return new AdError(code, message, "com.pangle.ads", null);
    }
}
