/*
 * Watches system UI visibility changes for the lock-screen activity and, whenever bit 4 of the
 * reported flags is clear, reapplies the flag value 5638 to the window's decor view, so that value
 * is restored after the system alters it.
 */
package app.lockscreen;

import android.view.View;

import com.bridaren.casttotv.presentation.ui.lockscreen.NotifyLockScreenActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final NotifyLockScreenActivity activity;

    public SystemUiVisibilityListener(NotifyLockScreenActivity notifyLockScreenActivity) {
        this.activity = notifyLockScreenActivity;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int it) {
        int stringResource;
        NotifyLockScreenActivity screen = this.activity;
        stringResource = NotifyLockScreenActivity.DEFAULT_VALUE;
        if ((it & 4) == 0) {
            screen.getWindow().getDecorView().setSystemUiVisibility(5638);
        }
    }
}
