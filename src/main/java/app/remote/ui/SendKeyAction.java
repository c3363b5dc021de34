/*
 * Holds one remote key and label for later use. Invoking it sends that key with that label through
 * the fragment and returns Unit, so it can serve as a no-argument Kotlin function.
 */
package app.remote.ui;

import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment;
import com.utility.remoteservice.constant.RemoteKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendKeyAction implements Function0 {
    public final ControllerNormalFragment fragment;
    public final RemoteKey key;
    public final String label;

    public SendKeyAction(ControllerNormalFragment fragment, RemoteKey key, String label) {
        this.fragment = fragment;
        this.key = key;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        fragment.sendRemoteKey(key, label);
        return Unit.INSTANCE;
    }
}
