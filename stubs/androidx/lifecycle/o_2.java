package androidx.lifecycle;

/** Stand-in for an obfuscated AppLovin MAX SDK internal that R8 moved into this package; it is only passed on, and no AppLovin ad ever loads. */
public class o_2 {}
