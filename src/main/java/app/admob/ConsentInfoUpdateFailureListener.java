package app.admob;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentFailure;
import continuation.ResultContinuation;
import logging.AppLogger;
import logging.Logger;

/**
 * Turns a failed UMP consent-info update into a resumed coroutine, with the FormError wrapped in
 * ConsentFailure.
 */
public final class ConsentInfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ResultContinuation continuation;

    public ConsentInfoUpdateFailureListener(ResultContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Logger logger = AppLogger.logger;
        ConsentFailure result = new ConsentFailure(error);
        this.continuation.resume(result);
    }
}
