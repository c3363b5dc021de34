package analytics;

import android.util.Pair;

/** Stands in for the Mobile Ads SDK's internal event reporter (not rebuilt): reports nothing. */
public final class EventReporter {
    @SafeVarargs
    public static void report(Object sink, String event, Pair<String, String>... params) {
    }
}
