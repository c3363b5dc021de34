package app.admob;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;
import consent.ConsentSuccess;
import continuation.ResultContinuation;
import logging.AppLogger;
import logging.Logger;

/**
 * Turns the UMP consent-info update into a resumed coroutine. Success carries no data, so it
 * resumes with ConsentSuccess of Unit.
 */
public final class ConsentInfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ResultContinuation continuation;

    public ConsentInfoUpdateSuccessListener(ResultContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Logger logger = AppLogger.logger;
        Unit unit = Unit.INSTANCE;
        ConsentSuccess result = new ConsentSuccess(unit);
        this.continuation.resume(result);
    }
}
