package app.settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for Firebase Crashlytics' settings fetch step (not rebuilt) as the merged class reads it: its workers' executor. */
public class SettingsFetcher {
    public final Workers workers = new Workers();

    /** Crashlytics' worker threads. */
    public static final class Workers {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();
    }
}
