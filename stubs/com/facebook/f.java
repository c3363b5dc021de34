package com.facebook;

/** Stands in for an R8-merged Facebook SDK runnable-like type (a = run) that TaskRunnable's kind 28 runs; with the SDK not rebuilt it does nothing. */
public class f {
    public void a() {
    }
}
