package app.ads4;

import app.ads.state.NativeAdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Logs each emitted ad state by class name, for example adNativeState(PendingState).
 */
public final class NativeStateLogger extends za.h_2 implements Function2 {
    public final NativeAdController viewModel;
    public Object state;

    public NativeStateLogger(final NativeAdController _viewModel, final xa.d_2 continuation) {
        super(2, continuation);
        this.viewModel = _viewModel;;
    }

    @Override
    public final xa.d_2 d(final Object value, final xa.d_2 continuation) {
        // Each emission gets its own instance carrying that state.
        NativeStateLogger nativeStateLogger = new NativeStateLogger(this.viewModel, continuation);
        nativeStateLogger.state = value;
        return nativeStateLogger;
    }

    @Override
    public final Object e(final Object value, final Object value2) {
        return ((NativeStateLogger) d(value, (xa.d_2) value2)).i(Unit.a);
    }

    @Override
    public final Object i(final Object obj) {
        ya.a_2 coroutineSuspended = ya.a_2.COROUTINE_SUSPENDED;
        com.facebook.applinks.b.k(obj);
        // --- Native Ad State Logging ---
        final String simpleName = ((NativeAdState) this.state).getClass().getSimpleName();
        final String message = "adNativeState(" + simpleName + ")";
        this.viewModel.log(message);
        return Unit.a;
    }
}
