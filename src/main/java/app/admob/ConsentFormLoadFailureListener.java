/*
 * Bridges the consent form load-failure callback to a coroutine. The FormError is wrapped in a
 * ConsentFailure and the stored continuation is resumed with it, so the suspended caller gets the
 * failure as its result.
 */
package app.admob;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentFailure;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Continuation continuation;

    public ConsentFormLoadFailureListener(Continuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        Result.Companion logger = Result.Companion;
        ConsentFailure result = new ConsentFailure(error);
        this.continuation.resumeWith(result);
    }
}
