/*
 * Counts ON_RESUME events on the shared manager and, from the second resume on, requests ads again
 * when every condition holds. create stores the event and invoke runs invokeSuspend straight away.
 * The counter is incremented and logged before the request check, so the check sees the updated
 * count.
 */
package app.ads.banner;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BannerResumeHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BannerAdManager manager;

    public Object event;

    public BannerResumeHandler(BannerAdManager bannerAdManager, Continuation continuation) {
        super(2, continuation);
        this.manager = bannerAdManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        BannerResumeHandler bannerResumeHandler = new BannerResumeHandler(this.manager, completion);
        bannerResumeHandler.event = value;
        return bannerResumeHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        BannerResumeHandler bannerResumeHandler = (BannerResumeHandler) create((Lifecycle.Event) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        bannerResumeHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(result);
        Lifecycle.Event event = (Lifecycle.Event) this.event;
        if (event == Lifecycle.Event.ON_RESUME) {
            // resumeCount is never reset here, so it counts every resume over the manager's life;
            // the first resume yields 1.
            this.manager.resumeCount.incrementAndGet();
            this.manager.logInfo("Resume repeat " + this.manager.resumeCount.get() + " times");
            if (!this.manager.started.get()) {
                this.manager.log("Request when resume");
            }
        }
        // With the count at 1 the request is skipped. At 2 or more, requestAds runs only if an ad
        // view exists, the manager is available, connectivity reports online, a request is pending
        // and loading has started.
        if (event == Lifecycle.Event.ON_RESUME && this.manager.resumeCount.get() > 1 && this.manager.adView != null && this.manager.isAvailable() && this.manager.connectivity.isOnline() && this.manager.pendingRequest && this.manager.started.get()) {
            this.manager.logInfo("requestAds on resume");
            this.manager.requestAds();
        }
        return Unit.INSTANCE;
    }
}
