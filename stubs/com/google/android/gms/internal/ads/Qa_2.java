package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stands in for Google Analytics for Firebase's internal log level writer (zzgo, as R8 named and placed it): logs to Logcat. */
public class Qa_2 {
    public void f(String message) {
        Log.d("FA", message);
    }

    public void e(Object arg, String message) {
        Log.d("FA", message + ": " + arg);
    }

    public void d(Object arg1, Object arg2, String message) {
        Log.d("FA", message + ": " + arg1 + ", " + arg2);
    }

    public void g(String message, Object arg1, Object arg2, Object arg3) {
        Log.d("FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
