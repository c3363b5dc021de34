// Stands in for an R8 outline that Material's colour blending calls as a linear step: b(end, start, fraction, start) = (end - start) * fraction + start.
package com.google.android.gms.internal.measurement;

public final class B1_2 {
    private B1_2() {
    }

    public static float b(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
