/*
 * Static helpers that set or clear the show-when-locked and turn-screen-on behaviours on an
 * activity, plus a factory for a DelegateLastClassLoader.
 */
package app.lockscreen;

import android.app.Activity;

import com.bridaren.casttotv.presentation.ui.lockscreen.NotifyLockScreenActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class WindowFlags {
    public static void reserve() {
    }

    /**
     * The argument order is swapped when passed on: the path goes first and the parent second,
     * matching the DelegateLastClassLoader constructor.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String fileOrDirectory) {
        return new DelegateLastClassLoader(fileOrDirectory, parent);
    }

    /**
     * setShowWhenLocked and setTurnScreenOn are Activity methods added in API level 27.
     */
    public static void setShowWhenLocked(NotifyLockScreenActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void setTurnScreenOn(NotifyLockScreenActivity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void clearShowWhenLocked(NotifyLockScreenActivity activity) {
        activity.setShowWhenLocked(false);
    }

    public static void clearTurnScreenOn(NotifyLockScreenActivity activity) {
        activity.setTurnScreenOn(false);
    }

    public static void setActivityShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
