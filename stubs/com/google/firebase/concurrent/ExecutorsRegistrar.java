package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stands in for Firebase's ExecutorsRegistrar (firebase-common is not served here) as R8 left its
 * shared executors: a background (a), a lightweight (b) and a blocking (c) one, each made on first use.
 */
public final class ExecutorsRegistrar {
    /**
     * One thread each here, unlike Firebase's own executors, which are thread pools.
     */
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(Executors::newSingleThreadScheduledExecutor);
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(Executors::newSingleThreadScheduledExecutor);
    public static final Lazy<ScheduledExecutorService> c = new Lazy<>(Executors::newSingleThreadScheduledExecutor);

    private ExecutorsRegistrar() {
    }
}
