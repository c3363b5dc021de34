package app.ads4;

import app.ads.AdManager;
import app.ads.callback.NativeAdCallback;
import app.ads.listener.AdEventListener;

import android.app.Activity;

import com.google.android.gms.internal.ads.In;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Starts native ad loading; the value passed to d is ignored, so only viewModel and activity
 * matter.
 */
public final class NativeAdsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NativeAdController viewModel;

    public final Activity activity;

    public NativeAdsLoader(final NativeAdController _viewModel, final Activity _activity, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;;
        this.activity = _activity;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new NativeAdsLoader(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        return ((NativeAdsLoader) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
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
        return Unit.INSTANCE;
    }
}
