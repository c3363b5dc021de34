/*
 * Bridges a successful consent form load to a coroutine by resuming the stored continuation with a
 * ConsentSuccess carrying the loaded ConsentForm, which the suspended caller then gets as its
 * result.
 */
package app.admob;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentSuccess;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Continuation continuation;

    public ConsentFormLoadSuccessListener(Continuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        Result.Companion logger = Result.Companion;
        ConsentSuccess result = new ConsentSuccess(form);
        this.continuation.resumeWith(result);
    }
}
