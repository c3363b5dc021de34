package app.availability;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Stands in for the shared GoogleApiAvailabilityLight instance as R8 widened it into a static field. */
public final class ServicesAvailability {
    public static final GoogleApiAvailabilityLight shared = GoogleApiAvailabilityLight.getInstance();
}
