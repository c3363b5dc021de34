package com.google.android.gms.internal.ads;

/**
 * Stand-in for an obfuscated Play services ads internal that no served package names; only its
 * constructor is used (subtitles.DecoderState type 1).
 */
public final class Zn {}
