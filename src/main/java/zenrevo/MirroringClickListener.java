package zenrevo;

import app.cast.ui.DeviceActionRunner;

import app.dialogs.NativeCastDialog;
import app.dialogs.OnboardingDialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.bridaren.casttotv.presentation.ui.screen_mirroring.ZenreVoFragment;

/**
 * Handles three kinds of click, chosen by action. The same class is reused with a different action
 * for each button.
 */
public final class MirroringClickListener implements View.OnClickListener {
    public final int action;
    public final ZenreVoFragment fragment;

    public MirroringClickListener(ZenreVoFragment zenreVoFragment, int action) {
        this.action = action;
        this.fragment = zenreVoFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ZenreVoFragment zenreVoFragment = this.fragment;
        switch (action) {
            // Action 0 goes back. Action 1 opens the cast dialog. Any other value shows
            // onboarding.
            case 0:
                NavHostFragment.findNavController(zenreVoFragment).navigateUp();
                return;
            case 1:
                Context context = zenreVoFragment.getContext();
                // Dialogs are only shown while the fragment has a context, so a click on a
                // detached fragment does nothing.
                if (context != null) {
                    new NativeCastDialog((AppCompatActivity) zenreVoFragment.requireActivity(), new DeviceActionRunner(context, 5, zenreVoFragment)).show();
                    return;
                }
                return;
            default:
                if (zenreVoFragment.getContext() != null) {
                    new OnboardingDialog((AppCompatActivity) zenreVoFragment.requireActivity()).show();
                    return;
                }
                return;
        }
    }
}
