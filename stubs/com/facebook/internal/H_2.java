package com.facebook.internal;

import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;

/** Stands in for the Facebook SDK's Utility as R8 named it (f = convertJSONArrayToHashSet). */
public final class H_2 {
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
}
