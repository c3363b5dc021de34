// Stand-in for Firebase Remote Config's internal Personalization (firebase-config is not served), with the fields R8 named b (the analytics connector provider) and c (the choice ids logged per parameter).
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

public class Personalization {
    public final Provider<AnalyticsConnector> b;
    public final Map<String, String> c = Collections.synchronizedMap(new HashMap<>());

    public Personalization(Provider<AnalyticsConnector> analyticsConnector) {
        this.b = analyticsConnector;
    }
}
