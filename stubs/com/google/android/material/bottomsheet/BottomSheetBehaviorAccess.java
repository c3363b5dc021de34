/*
 * Reaches BottomSheetBehavior's private inset fields by reflection on their names rather than by
 * direct access, so a name the served Material class lacks fails only at run time.
 */
package com.google.android.material.bottomsheet;

import access.PrivateFields;
import java.lang.reflect.Method;

/** Stands in for the access R8 widened on Material's BottomSheetBehavior for its window-insets listener: the private inset fields,
 * the system-window-inset switches and updatePeekHeight. */
public final class BottomSheetBehaviorAccess {
    private BottomSheetBehaviorAccess() {
    }

    public static void setInsetTop(BottomSheetBehavior<?> behavior, int value) {
        write(behavior, "insetTop", value);
    }

    public static int insetBottom(BottomSheetBehavior<?> behavior) {
        return (Integer) read(behavior, "insetBottom");
    }

    public static void setInsetBottom(BottomSheetBehavior<?> behavior, int value) {
        write(behavior, "insetBottom", value);
    }

    public static void setGestureInsetBottom(BottomSheetBehavior<?> behavior, int value) {
        write(behavior, "gestureInsetBottom", value);
    }

    public static boolean paddingBottomSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) read(behavior, "paddingBottomSystemWindowInsets");
    }

    public static boolean paddingLeftSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) read(behavior, "paddingLeftSystemWindowInsets");
    }

    public static boolean paddingRightSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) read(behavior, "paddingRightSystemWindowInsets");
    }

    public static boolean marginLeftSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) read(behavior, "marginLeftSystemWindowInsets");
    }

    public static boolean marginRightSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) read(behavior, "marginRightSystemWindowInsets");
    }

    public static boolean marginTopSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) read(behavior, "marginTopSystemWindowInsets");
    }

    public static void updatePeekHeight(BottomSheetBehavior<?> behavior) {
        try {
            Method method = BottomSheetBehavior.class.getDeclaredMethod("updatePeekHeight", boolean.class);
            method.setAccessible(true);
            method.invoke(behavior, false);
        } catch (ReflectiveOperationException e) {
            // A missing method or a failing call surfaces here as an IllegalStateException
            // wrapping the reflective error, which direct access would never raise.
            throw new IllegalStateException(e);
        }
    }

    private static Object read(BottomSheetBehavior<?> behavior, String name) {
        return PrivateFields.read(BottomSheetBehavior.class, behavior, name);
    }

    private static void write(BottomSheetBehavior<?> behavior, String name, Object value) {
        PrivateFields.write(BottomSheetBehavior.class, behavior, name, value);
    }
}
