package com.google.android.material.behavior;

/** Stands in for the access R8 widened on Material's SwipeDismissBehavior: its package-private swipeDirection. */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
