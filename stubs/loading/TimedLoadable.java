package loading;

import android.net.Uri;

/** Stands in for ExoPlayer's ParsingLoadable as the DASH time-sync callbacks read it: task id, data source, data type and result. */
public class TimedLoadable implements Loadable {
    public long taskId;
    public final Source dataSource = new Source();
    public int dataType;
    public Object result;

    /** The loadable's statistics data source. */
    public static class Source {
        public Uri lastUri;
    }
}
