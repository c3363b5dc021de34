/*
 * Runs when the host activity's context becomes available and does one of two setup jobs, chosen
 * by mode. Mode 0 treats the host as the remote activity and does its dependency lookup once,
 * guarded by the injected flag. Any other mode attaches the appcompat delegate and restores its
 * saved state.
 */
package app.remote.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity;

import di.ActivityComponentImpl;

import settings.AppSettings;

public final class HostStateCallback implements OnContextAvailableListener {
    public final int mode;
    public final AppCompatActivity host;

    public HostStateCallback(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if mode 0 is used with any other host.
                RemoteActivity activity = (RemoteActivity) host;
                // Pull the activity's dependencies from its component only once
                if (!activity.getInjected()) {
                    // The flag is set before the lookup, so a repeated callback skips it.
                    activity.setInjected(true);
                    AppSettings appSettings = (AppSettings) ((ActivityComponentImpl) (RemoteActivityInjector) activity.generatedComponent()).getSingletonComponent().getAppSettingsProvider().get();
                }
                return;
            default:
                AppCompatDelegate delegate = host.getDelegate();
                // The view factory is installed, and the saved appcompat state consumed, before
                // the delegate's onCreate runs.
                delegate.installViewFactory();
                // The bundle is null when nothing was saved under this key, so a fresh start
                // passes null to onCreate.
                Bundle restoredState = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(restoredState);
                return;
        }
    }
}
