package startup;

/** Stands in for an obfuscated Facebook SDK class that is only used as a CrashShield key. */
public final class StartupTask {
}
