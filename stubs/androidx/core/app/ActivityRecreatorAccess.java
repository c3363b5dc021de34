package androidx.core.app;

import access.PrivateFields;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Stands in for the access R8 widened on androidx.core's package-private ActivityRecreator, whose recreate path was merged into
 * TaskRunnable: its reflected ActivityThread members, its private main-thread handler, and its private LifecycleCheckCallbacks. */
public final class ActivityRecreatorAccess {
    public static final Method requestRelaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
    public static final Method performStopMethod = ActivityRecreator.performStopActivity3ParamsMethod;
    public static final Method performStopLegacyMethod = ActivityRecreator.performStopActivity2ParamsMethod;
    public static final Field tokenField = ActivityRecreator.tokenField;
    public static final Field mainThreadField = ActivityRecreator.mainThreadField;
    public static final Handler mainHandler = (Handler) read("mainHandler");

    private ActivityRecreatorAccess() {
    }

    public static Application.ActivityLifecycleCallbacks newLifecycleCheckCallbacks(Activity activity) {
        try {
            Class<?> type = Class.forName("androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks");
            Constructor<?> constructor = type.getDeclaredConstructor(Activity.class);
            constructor.setAccessible(true);
            return (Application.ActivityLifecycleCallbacks) constructor.newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(String name) {
        return PrivateFields.read(ActivityRecreator.class, null, name);
    }
}
