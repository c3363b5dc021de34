/*
 * Logs each BannerState it receives through the shared manager's logInfo, using only the state's
 * simple class name. create stores the state and invoke runs invokeSuspend immediately, so nothing
 * suspends and the state is left unchanged.
 */
package app.ads.banner;

import state.BannerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BannerStateLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BannerAdManager manager;

    public Object state;

    public BannerStateLogger(BannerAdManager bannerAdManager, Continuation continuation) {
        super(2, continuation);
        this.manager = bannerAdManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        BannerStateLogger bannerStateLogger = new BannerStateLogger(this.manager, completion);
        bannerStateLogger.state = value;
        return bannerStateLogger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        BannerStateLogger bannerStateLogger = (BannerStateLogger) create((BannerState) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        bannerStateLogger.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(result);
        // A null state would throw at getClass, so callers must pass a non-null value.
        BannerState bannerState = (BannerState) this.state;
        BannerAdManager bannerAdManager = this.manager;
        // Only the class name is printed, so two states of the same class with different contents
        // give identical lines; a ready state logs adBannerState(BannerReadyState).
        bannerAdManager.logInfo("adBannerState(" + bannerState.getClass().getSimpleName() + ")");
        return Unit.INSTANCE;
    }
}
