/*
 * Collects app signals once per instance and can register them as a document-start script in a
 * WebView. The first initialize call, or the first getSignals call, which calls initialize(null),
 * fills signals with version code, version name, package name, the configured experiment ids found
 * in allowedIds, and a value from versionInfo. It then Base64-encodes each value in place. If a
 * WebView is passed to that first call and the conditions below hold, a script built from a
 * configured template and the encoded signals is added to it. Both methods are synchronized on the
 * instance, and the AtomicBoolean limits collection to a single run.
 */
package app.ads.signals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.Bu;
import com.google.android.gms.internal.ads.E7_2;
import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.su;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import adsettings.AdsSettings;
import adsruntime.MobileAdsRuntime;
import boundary.BoundaryInvoker;
import com.google.android.gms.common.wrappers.Wrappers;
import webkitcompat.WebViewCompat;
import webkitinternal.BundleWrapper;
import webkitinternal.WebViewFeatureChecker;

public final class AppSignalGenerator {
    /**
     * Experiment ids allowed into the eid signal; ids from the configured list that are not in
     * this list are dropped.
     */
    public final ArrayList allowedIds;
    public final ApplicationInfo appInfo;
    public final AtomicBoolean initialized;
    /**
     * Filled once by initialize and returned by getSignals; after collection its values are Base64
     * strings.
     */
    public final JSONObject signals = new JSONObject();
    public final Context context;

    public final VersionInfoParcel versionInfo;

    public AppSignalGenerator(Context context, ArrayList allowedIds, VersionInfoParcel versionInfo) {
        super();
        this.initialized = new AtomicBoolean(false);
        this.context = context;
        this.appInfo = context.getApplicationInfo();
        this.allowedIds = allowedIds;
        this.versionInfo = versionInfo;
    }

    /**
     * Collects lazily without a WebView, so after this runs, a later initialize(view) no longer
     * registers the script.
     */
    public final synchronized JSONObject getSignals() {
        boolean initialized = this.initialized.get();
        if (!initialized) {
            this.initialize(null);
        }
        return this.signals;
    }

    public final synchronized void initialize(WebView view) {
        // getAndSet lets collection run at most once, even across threads. Later calls, including
        // calls with a WebView, do nothing. Both methods hold the lock, so getSignals waits for a
        // collection under way.
        boolean wasInitialized = initialized.getAndSet(true);
        if (!wasInitialized) {

            PackageInfo info = null;
            ApplicationInfo appInfo = this.appInfo;
            if (appInfo != null) {
                try {
                    // A missing package leaves info null, so vc and vnm are simply left out.
                    info = Wrappers.packageManager(context).getPackageInfo(appInfo.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            JSONObject sign = this.signals;
            try {
                if (info != null) {
                    sign.put("vc", info.versionCode);
                    sign.put("vnm", info.versionName);
                }
                if (appInfo != null) {
                    sign.put("pn", appInfo.packageName);
                }
                List eids = new ArrayList();
                String string = (String) AdsSettings.instance.config.get(E7_2.G9);
                // Limit -1 keeps trailing empty entries, so "a,b," splits into "a", "b" and "".
                // Each entry is kept only if allowedIds contains it.
                String[] split = string.split(",", -1);
                for (String s : split) {
                    boolean contains = allowedIds.contains(s);
                    if (contains) {
                        eids.add(s);
                    }
                }
                sign.put("eid", eids);
                sign.put("js", versionInfo.a);
                // every collected value is stored Base64-encoded
                Iterator keys = sign.keys();
                while (keys.hasNext()) {
                    String keyStr = (String) keys.next();
                    Object obj = sign.get(keyStr);
                    if (obj != null) {
                        // Base64.NO_WRAP leaves no line breaks. For example,
                        // version code 12 becomes "MTI=".
                        String result = Base64.encodeToString(obj.toString().getBytes(), Base64.NO_WRAP);
                        sign.put(keyStr, result);
                    }
                }
            } catch (JSONException e) {
                // A JSONException stops collection partway. Keys put before it stay in signals,
                // and any values not yet encoded stay raw.
                MobileAdsRuntime.INSTANCE.logger.logError("PawAppSignalGenerator.initialize", e);
            }

            Boolean isAdsSensitive = (Boolean) j8_2.b.p();
            // The script is added only when the flag is true, the DOCUMENT_START_SCRIPT check
            // passes and a WebView was given, so it never runs through getSignals' null view.
            if (isAdsSensitive && com.facebook.appevents.g_2.t("DOCUMENT_START_SCRIPT") && view != null) {
                String template = (String) AdsSettings.instance.config.get(E7_2.F9);
                // getSignals re-enters this lock on the same thread, and because the flag is
                // already set it just returns the encoded signals. The template is formatted with
                // the default locale.
                String script = String.format(Locale.getDefault(), template, getSignals());
                int parameterValue = Bu.c;
                su urls = new bv("*");
                int apiLevelVal = WebViewCompat.apiVersion;
                // Without boundary support for the feature this throws, and the exception reaches
                // the caller of initialize after the signals are already collected.
                if (!WebViewFeatureChecker.primaryFeature.isSupportedByBoundary()) {
                    throw WebViewFeatureChecker.unsupportedException();
                }
                Class boundClass = ScriptHandlerBoundaryInterface.class;
                BundleWrapper provider = WebViewCompat.getProvider(view);
                Object obj2 = provider.boundaryObject;
                String[] array = (String[]) urls.toArray(new String[0]);
                WebViewProviderBoundaryInterface webViewProviderBoundInterf = (WebViewProviderBoundaryInterface) obj2;
                // The rule list holds only "*", and it is passed with the script to
                // addDocumentStartJavaScript on the WebView's provider object.
                obj2 = webViewProviderBoundInterf.addDocumentStartJavaScript(script, array);
                ScriptHandlerBoundaryInterface handlerBoundaryInt = (ScriptHandlerBoundaryInterface) BoundaryInvoker.cast(boundClass, obj2);
            }
        }
    }
}
