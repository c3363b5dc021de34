/*
 * Resumes the stored continuation with a ConsentSuccess carrying Unit when consent information
 * updates successfully. The success has no payload, so the waiting coroutine learns only that the
 * update finished.
 */
package app.admob;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;
import consent.ConsentSuccess;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class ConsentInfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Continuation continuation;

    public ConsentInfoUpdateSuccessListener(Continuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Result.Companion logger = Result.Companion;
        Unit unit = Unit.INSTANCE;
        ConsentSuccess result = new ConsentSuccess(unit);
        this.continuation.resumeWith(result);
    }
}
