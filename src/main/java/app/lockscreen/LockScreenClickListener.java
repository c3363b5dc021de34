/*
 * Handles clicks on the lock-screen activity with one of three behaviours, chosen by the integer
 * given at construction. Action 1 only finishes the activity. Action 0, and every value other than
 * 0 or 1, finishes it and then starts SplashActivity with a VIEW intent in a new, cleared task.
 * The listener holds a reference to the activity it acts on.
 */
package app.lockscreen;

import android.content.Intent;
import android.view.View;

import com.bridaren.casttotv.presentation.ui.lockscreen.NotifyLockScreenActivity;
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity;

public final class LockScreenClickListener implements View.OnClickListener {
    public final int action;
    public final NotifyLockScreenActivity activity;

    public LockScreenClickListener(NotifyLockScreenActivity notifyLockScreenActivity, int i5) {
        this.action = i5;
        this.activity = notifyLockScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int stringResource;
        // With action 2, for example, the default branch runs and behaves the same as action 0.
        switch (this.action) {
            case 0:
                NotifyLockScreenActivity screen = this.activity;
                stringResource = NotifyLockScreenActivity.DEFAULT_VALUE;
                Intent intent = new Intent("android.intent.action.VIEW", null, screen, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK: the splash screen starts a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The activity is finished first and is still used as the context for
                // startActivity afterwards.
                screen.finish();
                screen.startActivity(intent);
                break;
            case 1:
                NotifyLockScreenActivity screen2 = this.activity;
                stringResource = NotifyLockScreenActivity.DEFAULT_VALUE;
                screen2.finish();
                break;
            default:
                NotifyLockScreenActivity screen3 = this.activity;
                stringResource = NotifyLockScreenActivity.DEFAULT_VALUE;
                Intent intent2 = new Intent("android.intent.action.VIEW", null, screen3, SplashActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                screen3.finish();
                screen3.startActivity(intent2);
                break;
        }
    }
}
