package com.facebook.internal;

/** Stands in for the Facebook SDK's FeatureManager.Feature as R8 named it (the features ResultMapper and MultiTaskRunner check). */
public enum p_2 {
    CrashReport,
    ErrorReport,
    AnrReport,
    CrashShield,
    ThreadCheck
}
