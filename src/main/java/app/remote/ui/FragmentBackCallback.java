/*
 * Handles the system back press for the controller fragment, with mode choosing the action. Mode 0
 * finishes the host activity. Any other mode finishes the remote activity when the lazily held
 * lock-screen setting is enabled, and otherwise shows the exit dialog.
 */
package app.remote.ui;

import android.app.Activity;

import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment;

import androidx.activity.OnBackPressedCallback;

import kotlin.Lazy;

import util.LockScreenSettings;

public final class FragmentBackCallback extends OnBackPressedCallback {
    public final ControllerNormalFragment fragment;
    public final int mode;

    public FragmentBackCallback(ControllerNormalFragment fragment, int mode) {
        super(true);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 0:
                Activity activity = fragment.getActivity();
                // A fragment not attached to an activity gets null here, and the press is then
                // ignored.
                if (activity == null) return;
                activity.finish();
                return;
            default:
                if (((LockScreenSettings) ((Lazy) fragment.getLazyDelegate()).getValue()).isEnabled()) {
                    fragment.getRemoteActivity().finish();
                } else {
                    fragment.showExitDialog();
                }
                return;
        }
    }
}
