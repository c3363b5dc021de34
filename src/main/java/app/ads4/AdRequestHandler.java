package app.ads4;

import app.ads.request.AdRequest;
import app.ads.state.InitialLoad;
import app.ads.state.LoadRequest;
import app.ads.state.NativeAdState;
import app.ads.state.PendingState;
import app.ads.state.ReadyState;
import app.ads.state.Refresh;

import Sa.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles one ad request: loads on InitialLoad or Refresh, shows on ReadyState, and hides when ads
 * are off.
 */
public final class AdRequestHandler extends za.h_2 implements Function2 {

    public final NativeAdController viewModel;

    public final AdRequest request;

    public AdRequestHandler(final NativeAdController _viewModel, final AdRequest _request, final xa.d_2 continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;;
        this.request = _request;
    }

    @Override
    public final xa.d_2 d(final Object value, final xa.d_2 continuation) {
        return new AdRequestHandler(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object e(final Object value, final Object value2) {
        return ((AdRequestHandler) d(value, (xa.d_2) value2)).i(Unit.a);
    }

    @Override
    public final Object i(final Object obj) {
        ya.a_2 coroutineSuspended = ya.a_2.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(obj);
        // --- Ad Request Logic ---
        if (this.viewModel.isAdEnabled()) {
            this.viewModel.log("requestAds(" + this.request + ")");
            if (this.request instanceof LoadRequest) {
                final NativeAdController viewModel2 = this.viewModel;
                // compareAndSet leaves the flag true once set, so repeated requests change
                // nothing.
                viewModel2.adsRequested.compareAndSet(false, true);
                final LoadRequest loadRequest = (LoadRequest) this.request;
                if (loadRequest instanceof InitialLoad) {
                    NativeAdController.createNativeAds(viewModel2, viewModel2.activity);
                } else {
                    if (!(loadRequest instanceof Refresh)) {
                        // Any LoadRequest other than InitialLoad or Refresh is rejected with this
                        // exception.
                        throw new va.i_2(0);
                    }
                    // Refresh loads new ads when loadOnRefresh is set, and otherwise refreshes the
                    // current ones.
                    if (viewModel2.loadOnRefresh) {
                        // Throws NullPointerException when refreshPolicy is null.
                        viewModel2.refreshPolicy.getClass();
                        NativeAdController.createNativeAds(viewModel2, viewModel2.activity);
                    } else {
                        viewModel2.refresh(viewModel2.activity);
                    }
                }
            } else {
                if (!(this.request instanceof ReadyState)) {
                    throw new va.i_2(0);
                }
                final NativeAdController viewModel3 = this.viewModel;
                viewModel3.adsRequested.compareAndSet(false, true);
                Object value;
                Object value2;
                G_2 stateHolder;
                // Retries until f accepts the value just read together with PendingState; the ad
                // is shown only after that.
                do {
                    stateHolder = viewModel3.adState;
                    value = stateHolder.g();
                    value2 = (NativeAdState) value;
                } while (!stateHolder.f(value, PendingState.INSTANCE));
                NativeAdController.showNativeAd(viewModel3, ((ReadyState) request).nativeAd);
            }
        } else if (!this.viewModel.isHidden() && this.viewModel.nativeAd == null) {
            this.viewModel.hide();
        }

        return Unit.a;
    }
}
