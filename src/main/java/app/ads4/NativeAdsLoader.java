/*
 * Starts native ad loading for a NativeAdController through the AdManager singleton, either across
 * a list of ad unit ids with fallback or for a single id, depending on useAdUnitList. Both paths
 * wrap an IdSelectCallback for the controller together with its adListener in a NativeAdCallback,
 * pass the given activity, and log once the manager call returns. The coroutine body never
 * suspends and always yields Unit.
 */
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
        // A new instance is created for each call, so the controller and activity captured at
        // construction are reused while the first argument is dropped.
        return ((NativeAdsLoader) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(obj);
        // --- Ad Creation Logic ---
        if (this.viewModel.useAdUnitList) {
            AdManager adManager = AdManager.getInstance();
            final In request = this.viewModel.adUnits;
            // The list branch reads an id list and the single branch reads one id string from
            // adUnits; a value of another type fails the cast with ClassCastException.
            List adUnitIds = (List) request.e;
            final IdSelectCallback idSelectCallback = new IdSelectCallback(this.viewModel, 0);

            final AdEventListener listener = this.viewModel.adListener;
            // Fails with NullPointerException before any load call when the controller has no
            // listener.
            listener.getClass();
            final NativeAdCallback callback = new NativeAdCallback(idSelectCallback, 0, listener);

            adManager.loadNativeAdWithFallback(activity, adUnitIds, request.b, callback, false);
            this.viewModel.log("createNativeAds List");
        } else {
            AdManager adManager = AdManager.getInstance();
            final In request = this.viewModel.adUnits;
            final String adUnitId = (String) request.c;

            final IdSelectCallback idSelectCallback = new IdSelectCallback(this.viewModel, 0);

            final AdEventListener listener = this.viewModel.adListener;
            listener.getClass();
            final NativeAdCallback callback = new NativeAdCallback(idSelectCallback, 0, listener);

            adManager.loadNativeAd(activity, adUnitId, request.b, callback);
            this.viewModel.log("createNativeAds");
        }
        return Unit.INSTANCE;
    }
}
