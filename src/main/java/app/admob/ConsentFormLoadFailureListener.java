package app.admob;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentFailure;
import continuation.ResultContinuation;
import logging.AppLogger;
import logging.Logger;

/**
 * Turns the UMP form-load failure into a resumed coroutine: the FormError resumes the continuation
 * wrapped in ConsentFailure.
 */
public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ResultContinuation continuation;

    public ConsentFormLoadFailureListener(ResultContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        Logger logger = AppLogger.logger;
        ConsentFailure result = new ConsentFailure(error);
        this.continuation.resume(result);
    }
}
