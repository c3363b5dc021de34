package com.google.firebase.remoteconfig.internal;

/**
 * Stands in for Remote Config's ConfigFetchHandler: only its FetchResponse type, which a fetch's
 * success continuation casts its result to (the Remote Config SDK is a service not rebuilt here).
 */
public final class ConfigFetchHandler {
    private ConfigFetchHandler() {
    }

    public static final class FetchResponse {
    }
}
