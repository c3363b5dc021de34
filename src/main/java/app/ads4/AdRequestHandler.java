/*
 * Runs as a coroutine body that dispatches one ad request against a NativeAdController: load
 * requests start or refresh native ad loading, a ready request publishes the pending state and
 * shows the supplied ad, and with ads disabled it hides an empty ad slot. Each invoke builds a
 * fresh copy through create and runs invokeSuspend once, which finishes without suspending and
 * returns Unit. Both enabled paths set the shared adsRequested flag, which other collectors read.
 */
package app.ads4;

import app.ads.request.AdRequest;
import app.ads.state.InitialLoad;
import app.ads.state.LoadRequest;
import app.ads.state.NativeAdState;
import app.ads.state.PendingState;
import app.ads.state.ReadyState;
import app.ads.state.Refresh;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AdRequestHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NativeAdController viewModel;

    public final AdRequest request;

    public AdRequestHandler(final NativeAdController _viewModel, final AdRequest _request, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;;
        this.request = _request;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new AdRequestHandler(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        // The first argument is not kept; only the continuation reaches the new instance, which
        // carries the same controller and request.
        return ((AdRequestHandler) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(obj);
        // --- Ad Request Logic ---
        if (this.viewModel.isAdEnabled()) {
            this.viewModel.log("requestAds(" + this.request + ")");
            if (this.request instanceof LoadRequest) {
                // Only flips false to true, so repeated requests leave the flag set rather than
                // toggling it.
                viewModel.adsRequested.compareAndSet(false, true);
                final LoadRequest loadRequest = (LoadRequest) this.request;
                if (loadRequest instanceof InitialLoad) {
                    NativeAdController.createNativeAds(viewModel, viewModel.activity);
                } else {
                    // Any LoadRequest other than InitialLoad or Refresh ends in
                    // NoWhenBranchMatchedException.
                    if (!(loadRequest instanceof Refresh)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    if (viewModel.loadOnRefresh) {
                        // Throws NullPointerException when refreshPolicy is null, before any load
                        // starts.
                        viewModel.refreshPolicy.getClass();
                        NativeAdController.createNativeAds(viewModel, viewModel.activity);
                    } else {
                        viewModel.refresh(viewModel.activity);
                    }
                }
            } else {
                if (!(this.request instanceof ReadyState)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                viewModel.adsRequested.compareAndSet(false, true);
                Object value;
                Object value2;
                MutableStateFlow stateHolder;
                // Retries until adState is swapped to PendingState without another writer changing
                // it between the read and the compare-and-set.
                do {
                    stateHolder = viewModel.adState;
                    value = stateHolder.getValue();
                    value2 = (NativeAdState) value;
                } while (!stateHolder.compareAndSet(value, PendingState.INSTANCE));
                NativeAdController.showNativeAd(viewModel, ((ReadyState) request).nativeAd);
            }
        } else if (!this.viewModel.isHidden() && this.viewModel.nativeAd == null) {
            this.viewModel.hide();
        }

        return Unit.INSTANCE;
    }
}
