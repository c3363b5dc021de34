package app.remote.ui;

import base.AdContext;
import base.DelegateSession;

import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity;

import component.HostComponent;

import di.ActivityComponentImpl;

import listeners.ContextReadyListener;

import settings.AppSettings;

public final class HostStateCallback implements ContextReadyListener {
    public final int mode;
    public final AdContext host;

    public HostStateCallback(AdContext host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onStateChanged(HostComponent source) {
        switch (mode) {
            case 0:
                RemoteActivity activity = (RemoteActivity) host;
                // Pull the activity's dependencies from its component only once
                if (!activity.injected) {
                    activity.injected = true;
                    // The settings are fetched from the singleton component but are not used here.
                    AppSettings appSettings = (AppSettings) ((ActivityComponentImpl) (RemoteActivityInjector) activity.getComponent()).singletonComponent.appSettingsProvider.get();
                }
                return;
            default:
                DelegateSession session = host.getSession();
                // The view factory is installed, and the saved appcompat state consumed, before
                // the session's onCreate runs.
                session.installViewFactory();
                // Consuming the restored state under this key removes it from the registry.
                host.stateOwner.stateRegistry.consumeRestoredState("androidx:appcompat");
                session.onCreate();
                return;
        }
    }
}
