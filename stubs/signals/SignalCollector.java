package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Stands in for the Mobile Ads SDK's internal signal generator (not rebuilt): its webview retry count, event sink and init mark. */
public class SignalCollector {
    public final AtomicInteger signalRetries = new AtomicInteger();
    public Object eventSink;
    public final AtomicBoolean webViewInitialized = new AtomicBoolean();

    public void retryWebViewInit() {
    }
}
