/*
 * Lazily supplies one of the remote activity's view-model pieces, chosen by mode: 0 gives the
 * default factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.remote.ui;

import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final RemoteActivity activity;
    public final int mode;

    public ActivityViewModelSource(RemoteActivity activity, int mode) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
