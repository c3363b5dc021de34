package app.ads4;

import app.ads.AdManager;
import app.ads.callback.NativeAdCallback;
import app.ads.listener.AdEventListener;

import android.app.Activity;

import com.google.android.gms.internal.ads.In;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts native ad loading; the value passed to d is ignored, so only viewModel and activity
 * matter.
 */
public final class NativeAdsLoader extends za.h_2 implements Function2 {

    public final NativeAdController viewModel;

    public final Activity activity;

    public NativeAdsLoader(final NativeAdController _viewModel, final Activity _activity, final xa.d_2 continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;;
        this.activity = _activity;
    }

    @Override
    public final xa.d_2 d(final Object value, final xa.d_2 continuation) {
        return new NativeAdsLoader(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object e(final Object value, final Object value2) {
        return ((NativeAdsLoader) d(value, (xa.d_2) value2)).i(Unit.a);
    }

    @Override
    public final Object i(final Object obj) {
        ya.a_2 coroutineSuspended = ya.a_2.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(obj);
        // --- Ad Creation Logic ---
        if (this.viewModel.useAdUnitList) {
            AdManager instance = AdManager.getInstance();
            Activity activity = this.activity;
            final In In = this.viewModel.adUnits;
            List listOf = (List) In.e;
            // Both branches build the same callback pair; only the load call differs.
            final IdSelectCallback IdSelectCallback = new IdSelectCallback(this.viewModel, 0);

            final AdEventListener listener = this.viewModel.adListener;
            // Throws NullPointerException here when adListener is null, before any load starts.
            listener.getClass();
            final NativeAdCallback callback = new NativeAdCallback(IdSelectCallback, 0, listener);

            instance.loadNativeAdWithFallback(activity, listOf, In.b, callback, false);
            // Logged only after loadNativeAdWithFallback returns without throwing.
            this.viewModel.log("createNativeAds List");
        } else {
            AdManager instance2 = AdManager.getInstance();
            Activity activity2 = this.activity;
            final In In = this.viewModel.adUnits;
            final String adUnitId = (String) In.c;

            final IdSelectCallback IdSelectCallback = new IdSelectCallback(this.viewModel, 0);

            final AdEventListener adCall = this.viewModel.adListener;
            adCall.getClass();
            final NativeAdCallback callback = new NativeAdCallback(IdSelectCallback, 0, adCall);

            instance2.loadNativeAd(activity2, adUnitId, In.b, callback);
            this.viewModel.log("createNativeAds");
        }
        return Unit.a;
    }
}
