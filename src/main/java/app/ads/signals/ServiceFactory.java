/*
 * Makes one of two objects from the Context it gets from provider: kind 0 gives a
 * ConsentFormHelper and any other kind a WebViewInfo, each call to c() building a new instance.
 */
package app.ads.signals;

import android.content.Context;

import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.kD;

import webview.WebViewInfo;

public final class ServiceFactory implements kD {

    public final bf provider;
    public final int kind;

    public ServiceFactory(bf provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object c() {
        if (kind != 0) {
            Context context = this.provider.a();
            return new WebViewInfo(context);
        }
        Context context = this.provider.a();
        return new ConsentFormHelper(context);
    }
}
