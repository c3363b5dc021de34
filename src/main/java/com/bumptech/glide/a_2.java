/*
 * Holds one transition factory and bases equality and hashing on that field alone. equals requires
 * the same class and then delegates to b, and hashCode delegates to c.
 */
package com.bumptech.glide;

import com.bumptech.glide.util.Util;

public final class a_2 implements Cloneable {
    public com.bumptech.glide.request.transition.TransitionFactory a;

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof a_2) && b(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return c();
    }

    @Override
    public final a_2 clone() {
        try {
            // This is a shallow copy, so the clone shares the same factory reference.
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            // Two null factories count as equal.
            if (Util.bothNullOrEqual(this.a, ((a_2) obj).a)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int c() {
        com.bumptech.glide.request.transition.TransitionFactory value = this.a;
        // A null factory hashes to 0, which keeps hashing consistent with b treating two nulls as
        // equal.
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }
}
