// Stands in for the access R8 widened on Navigation's package-private NavBackStackEntryState:
// its parcel constructor and its array type, which TypedParcelableCreator's kind 27 uses.
package androidx.navigation;

import android.os.Parcel;

public final class NavBackStackEntryStateAccess {
    private NavBackStackEntryStateAccess() {
    }

    public static Object fromParcel(Parcel parcel) {
        return new NavBackStackEntryState(parcel);
    }

    public static Object[] newArray(int size) {
        return new NavBackStackEntryState[size];
    }
}
