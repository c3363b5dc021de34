/*
 * Installs a WebViewClientProxy as its WebView's client while keeping the previous client as the
 * proxy's delegate. Kind 0 does the work in run(). Any other kind only queues a new kind-0
 * runnable on the proxy's executor, so the work happens on whatever thread that executor uses.
 * Reading the current client takes one of three routes, chosen by platform support, and if none
 * works the install is skipped.
 */
package app.ads.signals;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import adsruntime.MobileAdsRuntime;
import webkitcompat.WebViewCompat;
import webkitinternal.BundleWrapper;
import webkitinternal.ClientBridge;
import webkitinternal.FeatureFlag;
import webkitinternal.WebViewFeatureChecker;
import webview.WebViewSettings;

public final class WebViewClientRunnable implements Runnable {
    public final WebViewClientProxy target;
    public final int kind;

    public WebViewClientRunnable(WebViewClientProxy proxy, int kind) {
        this.kind = kind;
        this.target = proxy;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WebViewClientProxy proxy = this.target;
                WebViewClient client;
                try {
                    WebViewSettings settings = MobileAdsRuntime.INSTANCE.settings;
                    WebView webView = this.target.webView;

                    int version = Build.VERSION.SDK_INT;
                    String key = "GET_WEB_VIEW_CLIENT";
                    // From Android O the platform getWebViewClient is used. Below that, the
                    // support feature check decides: with native support ClientBridge is used,
                    // otherwise the WebView provider's boundary object.
                    if (version >= Build.VERSION_CODES.O) {
                        client = webView.getWebViewClient();
                    } else if (com.facebook.appevents.g_2.t(key)) {
                        try {
                            int apiVersion = WebViewCompat.apiVersion;
                            FeatureFlag feature = WebViewFeatureChecker.secondaryFeature;
                            if (feature.isSupportedNatively()) {
                                client = ClientBridge.getWebViewClient(webView);
                            } else {
                                boolean isBoundary = feature.isSupportedByBoundary();
                                if (!isBoundary) {
                                    throw WebViewFeatureChecker.unsupportedException();
                                }
                                BundleWrapper compatProxy = WebViewCompat.getProvider(webView);
                                client = ((WebViewProviderBoundaryInterface) compatProxy.boundaryObject).getWebViewClient();
                            }
                        } catch (RuntimeException e) {
                            // Runtime failures in the compat path are logged and turned into
                            // IllegalStateException, which the outer catch treats like missing
                            // support, returning without changes.
                            MobileAdsRuntime.INSTANCE.logger
                                    .logError("AdUtil.getWebViewClient", e);
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                    } else {
                        throw new IllegalStateException("getWebViewClient not supported");
                    }
                } catch (IllegalStateException ignored) {
                    // Failed to get the current webView client. This could happen on older devices
                    // or webView implementations that doesn't support getWebViewClient.
                    return;
                }
                // Skipping when the proxy is already installed keeps it from becoming its own
                // delegate, so repeated runs change nothing. A null current client leaves delegate
                // unchanged.
                if (client != proxy) {
                    if (client != null) {
                        this.target.delegate = client;
                    }

                    // The old client is stored as delegate before the proxy replaces it, and
                    // attach() runs once the proxy is in place.
                    this.target.webView.setWebViewClient(proxy);
                    this.target.attach();
                }
                return;
            default:
                WebViewClientProxy proxy2 = this.target;
                WebViewClientRunnable runnable = new WebViewClientRunnable(this.target, 0);
                // Non-zero kinds only hand off; the actual swap always happens in a kind-0 run.
                proxy2.executor.execute(runnable);
                return;
        }

    }
}
