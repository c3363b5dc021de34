// Stand-in for the Adjust SDK's entry point (attribution service, not rebuilt): initSdk keeps the config and sends nothing.
package com.adjust.sdk;

public class Adjust {
    private static AdjustConfig config;

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }
}
