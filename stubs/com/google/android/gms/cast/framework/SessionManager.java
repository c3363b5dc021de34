// Stands in for the Cast framework's SessionManager: starts a session on the receiver whose route
// MediaRouter selected (caststandin's ReceiverRouteProvider), tells its listeners, and ends it.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.CastDevice;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionManager {
    private final Context context;
    private final String applicationId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession current;

    SessionManager(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        // The session class is ignored, so every listener hears CastSession events; the SDK calls
        // a listener only for sessions of the class it was registered with.
        if (!listeners.contains(listener)) listeners.add((SessionManagerListener<CastSession>) listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    public Session getCurrentSession() {
        return current;
    }

    /** Connects to the receiver off the main thread; the listeners hear the outcome on the main thread. */
    public void startSession(CastDevice device) {
        if (current != null) endCurrentSession(true);
        CastSession session = new CastSession(device);
        for (SessionManagerListener<CastSession> l : snapshot()) l.onSessionStarting(session);
        new Thread(() -> {
            String sessionId;
            try {
                sessionId = session.link.post("/connect", Collections.singletonMap("app", applicationId));
            } catch (Exception e) {
                sessionId = null;
            }
            String id = sessionId;
            main.post(() -> {
                if (id == null) {
                    session.connecting = false;
                    for (SessionManagerListener<CastSession> l : snapshot()) l.onSessionStartFailed(session, 7);
                    MediaRouter.getInstance(context).unselect(MediaRouter.UNSELECT_REASON_UNKNOWN);
                    return;
                }
                session.onConnected(id);
                current = session;
                for (SessionManagerListener<CastSession> l : snapshot()) l.onSessionStarted(session, id);
            });
        }, "cast-session").start();
    }

    /** stopCasting also stops the receiver application; the route goes back to the phone. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) return;
        session.disconnecting = true;
        for (SessionManagerListener<CastSession> l : snapshot()) l.onSessionEnding(session);
        session.link.send("/command", Collections.singletonMap("name", stopCasting ? "stop" : "leave"));
        // This ends at once on the calling thread, so listeners hear onSessionEnded before this
        // returns.
        current = null;
        session.connected = false;
        session.disconnecting = false;
        for (SessionManagerListener<CastSession> l : snapshot()) l.onSessionEnded(session, 0);
        MediaRouter.getInstance(context).unselect(MediaRouter.UNSELECT_REASON_STOPPED);
    }

    private List<SessionManagerListener<CastSession>> snapshot() {
        return new ArrayList<>(listeners);
    }
}
