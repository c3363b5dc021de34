// Stands in for the Cast framework's CastSession: a session with one receiver (caststandin's
// CastReceiverStandIn), its device and its media client.
package com.google.android.gms.cast.framework;

import caststandin.ReceiverLink;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final CastDevice castDevice;
    final ReceiverLink link;
    private RemoteMediaClient remoteMediaClient;
    String sessionId;

    CastSession(CastDevice castDevice) {
        this.castDevice = castDevice;
        this.connecting = true;
        this.link = new ReceiverLink(castDevice.getHost(), castDevice.getServicePort());
    }

    void onConnected(String sessionId) {
        this.sessionId = sessionId;
        connecting = false;
        connected = true;
        remoteMediaClient = new RemoteMediaClient(link);
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    /** Null until the receiver has accepted the session. */
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
