// Stands in for the access R8 widened on Play services' sign-in models: GoogleSignInAccount's
// package-private constructor and GoogleSignInOptions' private constructor taking the extension
// map (reached by reflection), which TypedParcelableCreator's parcel kinds 7 and 8 call.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a GoogleSignInAccount by a direct call from this package, and GoogleSignInOptions through
 * its private constructor by reflection, turning any reflective failure into
 * IllegalStateException.
 */
public final class GoogleSignInAccess {
    private GoogleSignInAccess() {
    }

    public static GoogleSignInAccount newAccount(int versionCode, String id, String idToken, String email,
            String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs,
            String obfuscatedIdentifier, List<Scope> grantedScopes, String givenName, String familyName) {
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    public static GoogleSignInOptions newOptions(int versionCode, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            String serverClientId, String hostedDomain,
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        try {
            Constructor<GoogleSignInOptions> constructor = GoogleSignInOptions.class.getDeclaredConstructor(
                    int.class, ArrayList.class, Account.class, boolean.class, boolean.class, boolean.class,
                    String.class, String.class, Map.class, String.class);
            constructor.setAccessible(true);
            return constructor.newInstance(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested,
                    forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
