/*
 * Runs once per BannerCommand to mark the manager as started and, if the manager is available,
 * reset its state to empty and request a banner from the AdMob loader. invoke builds a fresh
 * instance through create and runs invokeSuspend at once; the command value itself is not stored.
 * The started flag is set before the availability check, so even an unavailable manager counts as
 * started afterwards, and the lifecycle and resume handlers read that flag. The highFloor flag
 * chooses between the config's high-floor ad unit, with the callback wrapped in a
 * MultiStepAdListener, and a fixed ad unit id, with the callback passed directly.
 */
package app.ads.banner;

import app.admob.AdMobLoader;
import app.ads.AdManager;
import app.ads.MultiStepAdListener;
import adconfig.AdConfig;

import scope.BannerCommand;

import state.BannerEmptyState;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BannerLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BannerAdManager manager;

    public BannerLoader(BannerAdManager bannerAdManager, Continuation continuation) {
        super(2, continuation);
        this.manager = bannerAdManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new BannerLoader(this.manager, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        BannerLoader bannerLoader = (BannerLoader) create((BannerCommand) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        bannerLoader.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(result);
        // compareAndSet only flips false to true, so repeated commands leave the flag true and
        // never reset it.
        this.manager.started.compareAndSet(false, true);
        if (this.manager.isAvailable()) {
            // Reset the banner state to empty
            MutableStateFlow stateFlow;
            Object current;
            // Loops until compareAndSet succeeds, so the state ends as EMPTY even if another
            // writer changes it between getValue and the swap.
            do {
                stateFlow = this.manager.stateHolder;
                current = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(current, BannerEmptyState.EMPTY));
            BannerAdManager bannerAdManager = this.manager;
            boolean highFloor = bannerAdManager.highFloor;
            final AppCompatActivity activity = bannerAdManager.context;
            AdConfig adConfig = bannerAdManager.config;
            if (highFloor) {
                bannerAdManager.logInfo("loadBannerAd HF");
                AdManager adManager = AdManager.getInstance();
                String adUnitId = adConfig.highFloorAdUnitId;
                BannerLoadCallback bannerLoadCallback = new BannerLoadCallback(bannerAdManager, 1);
                adManager.adMob.getClass();
                AdMobLoader.getInstance().loadBannerAd(activity, adUnitId, null, new MultiStepAdListener(activity, null, bannerLoadCallback, 1));
            } else {
                bannerAdManager.logInfo("loadBannerAd");
                AdManager adManager = AdManager.getInstance();
                adConfig.getClass();
                BannerLoadCallback bannerLoadCallback = new BannerLoadCallback(bannerAdManager, 1);
                adManager.adMob.getClass();
                AdMobLoader.getInstance().loadBannerAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", null, bannerLoadCallback);
            }
        }
        return Unit.INSTANCE;
    }
}
