/*
 * Resumes a suspended coroutine when the consent form is dismissed. It turns a non-null FormError
 * into a ConsentFailure, or builds a ConsentSuccess carrying Unit when there is no error, and
 * passes that result object straight to resumeWith.
 */
package app.admob;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;
import consent.ConsentFailure;
import consent.ConsentResult;
import consent.ConsentSuccess;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Continuation continuation;

    public ConsentFormDismissedListener(Continuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentResult result;
        // A null error means the form was dismissed without failure.
        if (error != null) {
            result = new ConsentFailure(error);
        } else {
            Unit unit = Unit.INSTANCE;
            result = new ConsentSuccess(unit);
        }
        Result.Companion logger = Result.Companion;
        this.continuation.resumeWith(result);
    }
}
