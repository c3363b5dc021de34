/*
 * Resumes the stored continuation with a ConsentFailure wrapping the FormError when the consent
 * information update fails, so the coroutine that requested the update continues with that
 * failure.
 */
package app.admob;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentFailure;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class ConsentInfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Continuation continuation;

    public ConsentInfoUpdateFailureListener(Continuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Result.Companion logger = Result.Companion;
        ConsentFailure result = new ConsentFailure(error);
        this.continuation.resumeWith(result);
    }
}
