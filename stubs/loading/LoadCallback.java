package loading;

import com.google.android.exoplayer2.upstream.Loader;
import java.io.IOException;

/** Stands in for ExoPlayer's Loader.Callback in the shape R8 left it (the error callback without the timings). */
public interface LoadCallback<T extends Loadable> {
    void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

    Loader.LoadErrorAction onLoadError(T loadable, IOException error, int errorCount);
}
