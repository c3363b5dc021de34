// Stands in for R8 outlines: b, which Material's colour blending calls as a linear step: b(end, start, fraction, start) = (end - start) * fraction + start;
// u, ExoPlayer's AudioFocusManager warning for an unknown focus change: u(value, message, tag) logs message + value under tag.
package com.google.android.gms.internal.measurement;

public final class B1_2 {
    private B1_2() {
    }

    public static float b(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    public static void u(int value, String message, String tag) {
        android.util.Log.w(tag, message + value);
    }
}
