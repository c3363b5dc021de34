package i1;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** Stands in for androidx.webkit's internal WebViewProviderFactory as R8 named it (c = getWebViewFeatures). */
public interface p_2 {
    String[] c();

    WebViewProviderBoundaryInterface createWebView(WebView view);

    StaticsBoundaryInterface getStatics();
}
