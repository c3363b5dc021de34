/*
 * Coroutine body that logs each NativeAdState it receives through the controller's log method,
 * using the state's simple class name. create stores the incoming value in state and invokeSuspend
 * reads it back, so the value passed to invoke is what gets logged.
 */
package app.ads4;

import app.ads.state.NativeAdState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NativeStateLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeAdController viewModel;
    /**
     * Set only by create; it stays null on an instance built directly by the constructor.
     */
    public Object state;

    public NativeStateLogger(final NativeAdController _viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        NativeStateLogger nativeStateLogger = new NativeStateLogger(this.viewModel, continuation);
        nativeStateLogger.state = value;
        return nativeStateLogger;
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        return ((NativeStateLogger) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(obj);
        // --- Native Ad State Logging ---
        final String simpleName = ((NativeAdState) this.state).getClass().getSimpleName();
        final String message = "adNativeState(" + simpleName + ")";
        this.viewModel.log(message);
        return Unit.INSTANCE;
    }
}
