/*
 * Coroutine body fed with lifecycle events: it counts ON_RESUME events in the controller's shared
 * resumeCount and, from the second resume on, asks the controller for a Refresh once an ad is
 * loaded and every enable flag allows it. Each event arrives through create, which stores it in
 * event before invokeSuspend reads it.
 */
package app.ads4;

import app.ads.state.Refresh;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResumeRepeatCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NativeAdController viewModel;

    public Object event;

    public ResumeRepeatCollector(final NativeAdController _viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        ResumeRepeatCollector c = new ResumeRepeatCollector(this.viewModel, continuation);
        c.event = value;
        return c;
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        return ((ResumeRepeatCollector) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(obj);
        // --- Resume Counting Logic ---
        final Lifecycle.Event event = (Lifecycle.Event) this.event;
        if (event == Lifecycle.Event.ON_RESUME) {
            final AtomicInteger atomicInteger = this.viewModel.resumeCount;
            atomicInteger.incrementAndGet();
            viewModel.log("Resume repeat " + atomicInteger.get() + " times");
        }

        // The first resume only raises the count to 1, so no refresh fires; on the second resume
        // the count is 2 and a refresh is requested if nativeAd is set, ads and adConfig are
        // enabled, autoReload is on and a request was made earlier.
        if (event == Lifecycle.Event.ON_RESUME && this.viewModel.resumeCount.get() > 1 && this.viewModel.nativeAd != null && this.viewModel.isAdEnabled() && this.viewModel.adConfig.isEnabled() && this.viewModel.autoReload && this.viewModel.adsRequested.get()) {
            this.viewModel.requestAds(Refresh.INSTANCE);
        }
        return Unit.INSTANCE;
    }

}
