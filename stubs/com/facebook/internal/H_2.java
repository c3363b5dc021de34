package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;

/** Stands in for the Facebook SDK's Utility and ServerProtocol as R8 merged them (f = convertJSONArrayToHashSet, a = buildUri,
 * p = getDialogAuthority, B = isDataProcessingRestricted: no options are set, so it is not). */
public final class H_2 {
    /**
     * Same contract as the SDK's convertJSONArrayToHashSet: a null or empty array gives null, not
     * an empty set.
     */
    public static Set<String> f(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }

    public static Uri a(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            if (value instanceof String) {
                builder.appendQueryParameter(key, (String) value);
            }
        }
        return builder.build();
    }

    public static boolean B() {
        return false;
    }

    /**
     * A fixed host here; the SDK builds it from the configured Facebook domain.
     */
    public static String p() {
        return "m.facebook.com";
    }
}
