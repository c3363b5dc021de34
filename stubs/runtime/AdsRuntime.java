package runtime;

/** Stands in for the Mobile Ads SDK's internal runtime (not rebuilt): its crash reporter reports nothing. */
public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final CrashReporter crashReporter = new CrashReporter();

    /** Reports an SDK crash. */
    public static final class CrashReporter {
        public void report(String where, Throwable error) {
        }
    }
}
