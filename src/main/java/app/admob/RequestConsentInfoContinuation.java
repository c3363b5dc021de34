/*
 * Continuation object for the suspending ConsentManager.requestConsentInfo call. Each resume
 * records the outcome and calls that method again with this object, which carries label, result
 * and the saved managers between resumptions.
 */
package app.admob;

import app.coroutines.ContextualContinuation;

public final class RequestConsentInfoContinuation extends ContextualContinuation {
    public ConsentManager savedManager;
    public ConsentManager savedTarget;
    public int label;
    public Object result;
    public final ConsentManager manager;

    public RequestConsentInfoContinuation(ConsentManager manager, ContextualContinuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags that this continuation is being resumed
        label |= 0x80000000;
        return this.manager.requestConsentInfo(null, this);
    }
}
