/*
 * Reacts to each lifecycle event it receives by adjusting the banner views held by a shared
 * BannerAdManager. create copies the incoming event into a fresh instance, and invoke runs that
 * instance's invokeSuspend at once, so each event is handled synchronously with no suspension. The
 * event is checked against several values in turn. On create it hides the container and
 * placeholder if the manager is unavailable, and on resume it shows the ad if loading has started
 * but the manager is inactive. On pause it stops auto-refresh on a MaxAdView, on stop it detaches
 * the ad view from its parent, and on start it reattaches it.
 */
package app.ads.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.ads.MaxAdView;
import adconfig.AdConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BannerLifecycleHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Shared manager whose views, flags and config every branch reads; create passes the same
     * instance to each copy it makes.
     */
    public final BannerAdManager manager;

    public Object event;

    public BannerLifecycleHandler(BannerAdManager bannerAdManager, Continuation continuation) {
        super(2, continuation);
        this.manager = bannerAdManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        BannerLifecycleHandler bannerLifecycleHandler = new BannerLifecycleHandler(this.manager, completion);
        bannerLifecycleHandler.event = value;
        return bannerLifecycleHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        BannerLifecycleHandler bannerLifecycleHandler = (BannerLifecycleHandler) create((Lifecycle.Event) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        bannerLifecycleHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(result);
        final Lifecycle.Event event = (Lifecycle.Event) this.event;
        // When the manager reports unavailable at creation, both the container and the placeholder
        // go GONE; each is null-checked because either may be absent.
        if (event == Lifecycle.Event.ON_CREATE && !this.manager.isAvailable()) {
            View container = this.manager.adContainer;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            View placeholder = this.manager.placeholder;
            if (placeholder != null) {
                placeholder.setVisibility(View.GONE);
            }
        }
        // Shows the ad on resume only once started is already true, so a resume before the first
        // load command does nothing here.
        if (event == Lifecycle.Event.ON_RESUME && !this.manager.isActive() && this.manager.started.get()) {
            this.manager.showAd();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Failures are wrapped and otherwise ignored
            try {
                ViewGroup viewGroup = this.manager.adView;
                if (viewGroup instanceof MaxAdView) {
                    AdConfig adConfig = this.manager.config;
                    adConfig.getClass();
                    ((MaxAdView) viewGroup).stopAutoRefresh();
                }
            } catch (Throwable error) {
                com.facebook.applinks.b.b(error);
            }
        }
        if (event == Lifecycle.Event.ON_STOP) {
            try {
                ViewParent parent;
                ViewGroup viewGroup;
                View adView = this.manager.adView;
                // Removes the ad view from whatever ViewGroup holds it, so it has no parent;
                // ON_START later hands it back to attachAdView along with the container.
                if (adView != null && (parent = adView.getParent()) != null) {
                    if (parent instanceof ViewGroup) {
                        viewGroup = (ViewGroup) parent;
                    } else {
                        viewGroup = null;
                    }
                    if (viewGroup != null) {
                        viewGroup.removeView(adView);
                    }
                }
            } catch (Throwable error) {
                com.facebook.applinks.b.b(error);
            }
        }
        if (event == Lifecycle.Event.ON_START) {
            final FrameLayout container = this.manager.adContainer;
            final ViewGroup adView = this.manager.adView;
            if (this.manager.isActive() && container != null && adView != null) {
                this.manager.attachAdView(container, adView);
            }
        }
        return Unit.INSTANCE;
    }
}
