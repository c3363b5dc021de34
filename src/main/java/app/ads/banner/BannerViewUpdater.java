/*
 * Applies each BannerState to the shared manager's views: container visibility, placeholder
 * visibility and, for a ready state, attaching the ad. create stores the state and invoke runs
 * invokeSuspend immediately. The visibility steps run before attachAdView, and each view is
 * null-checked, so a manager without a container or placeholder skips those steps.
 */
package app.ads.banner;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import state.BannerEmptyState;
import state.BannerHiddenState;
import state.BannerReadyState;
import state.BannerState;

public final class BannerViewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BannerAdManager manager;

    public Object state;

    public BannerViewUpdater(BannerAdManager bannerAdManager, Continuation continuation) {
        super(2, continuation);
        this.manager = bannerAdManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        BannerViewUpdater bannerViewUpdater = new BannerViewUpdater(this.manager, completion);
        bannerViewUpdater.state = value;
        return bannerViewUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        BannerViewUpdater bannerViewUpdater = (BannerViewUpdater) create((BannerState) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        bannerViewUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(result);
        BannerState bannerState = (BannerState) this.state;
        View container = this.manager.adContainer;
        // The placeholder stays hidden (GONE) unless the state is empty and no ad view exists
        // yet.
        int placeholderVisibility = View.GONE;
        // For example, a ready state with an active manager gives VISIBLE, while a hidden state,
        // or any state when isActive is false, gives GONE.
        if (container != null) {
            // The container is hidden for a hidden state or an inactive manager and shown
            // otherwise.
            container.setVisibility(((bannerState instanceof BannerHiddenState) || !this.manager.isActive()) ? View.GONE : View.VISIBLE);
        }
        View placeholder = this.manager.placeholder;
        if (placeholder != null) {
            // adView is read at this point, before any attach below, so an empty state with an
            // existing ad view keeps the placeholder GONE.
            if ((bannerState instanceof BannerEmptyState) && this.manager.adView == null) {
                placeholderVisibility = View.VISIBLE;
            }
            placeholder.setVisibility(placeholderVisibility);
        }
        if (bannerState instanceof BannerReadyState) {
            FrameLayout frameLayout = this.manager.adContainer;
            if (frameLayout != null) {
                // The view attached is the ad carried by the ready state, not the manager's adView
                // field.
                this.manager.attachAdView(frameLayout, ((BannerReadyState) bannerState).ad);
            }
        }
        return Unit.INSTANCE;
    }
}
