/*
 * Handles clicks for a screen-mirroring fragment, with the behaviour fixed by the action code
 * given at construction. Action 0 navigates up through the fragment's NavController, action 1
 * opens a NativeCastDialog wired to a DeviceActionRunner, and any other value shows an
 * OnboardingDialog.
 */
package zenrevo;

import app.cast.ui.DeviceActionRunner;

import app.dialogs.NativeCastDialog;
import app.dialogs.OnboardingDialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.bridaren.casttotv.presentation.ui.screen_mirroring.ScreenMirroringFragment;

public final class MirroringClickListener implements View.OnClickListener {
    public final int action;
    public final ScreenMirroringFragment fragment;

    public MirroringClickListener(ScreenMirroringFragment screenMirroringFragment, int action) {
        this.action = action;
        this.fragment = screenMirroringFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ScreenMirroringFragment screenMirroringFragment = this.fragment;
        switch (action) {
            case 0:
                NavHostFragment.findNavController(screenMirroringFragment).navigateUp();
                return;
            case 1:
                Context context = screenMirroringFragment.getContext();
                // The dialog cases do nothing when the fragment has no Context, as when it is not
                // attached; requireActivity is cast to AppCompatActivity, so the host must be one.
                if (context != null) {
                    new NativeCastDialog((AppCompatActivity) screenMirroringFragment.requireActivity(), new DeviceActionRunner(context, 5, screenMirroringFragment)).show();
                    return;
                }
                return;
            default:
                if (screenMirroringFragment.getContext() != null) {
                    new OnboardingDialog((AppCompatActivity) screenMirroringFragment.requireActivity()).show();
                    return;
                }
                return;
        }
    }
}
