// Stand-in for Firebase's FirebaseApp (firebase-common): the default app over the running application, whose components are made on first request; the real one needs the merged manifest's component registrars and FirebaseInitProvider, which this build does not merge. checkNotDeleted is the access R8 widened.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** The component of that class, made with its no-argument constructor the first time. */
    public synchronized <T> T get(Class<T> anInterface) {
        Object component = components.get(anInterface);
        if (component == null) {
            try {
                component = anInterface.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component for " + anInterface.getName(), e);
            }
            components.put(anInterface, component);
        }
        return anInterface.cast(component);
    }

    /**
     * Never throws here; Firebase throws once the app has been deleted.
     */
    public void checkNotDeleted() {}

    public Context getApplicationContext() {
        checkNotDeleted();
        Context application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return application;
    }
}
