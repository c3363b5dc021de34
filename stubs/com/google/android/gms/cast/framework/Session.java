// Stands in for the Cast framework's Session (its state lives in Play services' Cast module, which
// does not run here): whether the session is connecting, connected or ending.
package com.google.android.gms.cast.framework;

public abstract class Session {
    boolean connecting;
    boolean connected;
    boolean disconnecting;

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isDisconnecting() {
        return disconnecting;
    }
}
