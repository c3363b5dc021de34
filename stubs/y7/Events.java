package y7;

import android.os.Bundle;

/** Stands in for Google Analytics for Firebase's internal event logger (zzjq) as the merged session tracker calls it: user
 * properties (S) and events (R); Analytics is not rebuilt, so nothing is logged. */
public class Events {
    public void S(long timeMillis, Object value, String origin, String name) {
    }

    public void R(long timeMillis, Bundle params, String origin, String name) {
    }
}
