// Stands in for the access R8 widened on Play services' GoogleSignInOptionsExtensionParcelable:
// its package-private constructor (version, type, bundle), which TypedParcelableCreator's kind 26 calls.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

public final class ExtensionParcelableAccess {
    private ExtensionParcelableAccess() {
    }

    public static GoogleSignInOptionsExtensionParcelable newExtension(int versionCode, int type, Bundle bundle) {
        return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
    }
}
