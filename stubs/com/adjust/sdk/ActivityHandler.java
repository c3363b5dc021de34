// Stand-in for the Adjust SDK's internal ActivityHandler (attribution service, not rebuilt) with the R8-named static b that TaskRunnable runs; it does nothing.
package com.adjust.sdk;

public class ActivityHandler {
    public static void b(ActivityHandler handler) {
    }
}
