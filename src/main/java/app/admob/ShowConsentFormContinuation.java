/*
 * Continuation for ConsentManager.showConsentForm. On resume it stores the outcome, marks label
 * and calls showConsentForm again with itself, keeping label, result and the saved manager between
 * resumptions.
 */
package app.admob;

import app.coroutines.ContextualContinuation;

public final class ShowConsentFormContinuation extends ContextualContinuation {
    public ConsentManager savedManager;
    public int label;
    public Object result;
    public final ConsentManager manager;

    public ShowConsentFormContinuation(ConsentManager manager, ContextualContinuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags that this continuation is being resumed
        label |= 0x80000000;
        return this.manager.showConsentForm(this);
    }
}
