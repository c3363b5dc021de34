package app.remote.ui;

import app.binding.ProfileBaseBinding;
import app.coroutines.SuspendBlock;

import banner.BannerCommand;

import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment;
import com.facebook.applinks.ResultChecks;

import continuations.SuspendContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import suspension.SuspendMarker;

public final class SetImageCoroutine extends SuspendBlock implements Function2 {
    public final ControllerNormalFragment fragment;

    public SetImageCoroutine(ControllerNormalFragment fragment, SuspendContinuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new SetImageCoroutine(fragment, continuation);
    }

    @Override
    public final Object startWith(Object scope, Object continuation) {
        // Starts a fresh instance for each run, so runs share only the fragment.
        return ((SetImageCoroutine) create((BannerCommand) scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        SuspendMarker coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed value before any UI change.
        ResultChecks.throwOnFailure(data);
        ((ProfileBaseBinding) fragment.getBinding()).editIcon.setImageResource(2131231222);
        // Runs on every run of this block, whatever the banner command was.
        fragment.getRemoteActivity().disconnect();
        return Unit.INSTANCE;
    }
}
