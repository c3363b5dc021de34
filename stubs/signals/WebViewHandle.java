package signals;

/** Stands in for the Mobile Ads SDK's internal webview handle that a signal webview init completes with. */
public class WebViewHandle {
}
