package com.facebook.appevents;

/** Stands in for an obfuscated Facebook SDK app-events class that ResultMapper only uses as a CrashShield key. */
public final class m_2 {
}
