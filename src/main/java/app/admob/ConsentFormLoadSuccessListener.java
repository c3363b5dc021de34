package app.admob;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentSuccess;
import continuation.ResultContinuation;
import logging.AppLogger;
import logging.Logger;

/**
 * Turns the UMP form-load callback into a resumed coroutine: the loaded form resumes the
 * continuation as a ConsentSuccess.
 */
public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ResultContinuation continuation;

    public ConsentFormLoadSuccessListener(ResultContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        Logger logger = AppLogger.logger;
        ConsentSuccess result = new ConsentSuccess(form);
        this.continuation.resume(result);
    }
}
