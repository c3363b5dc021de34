/*
 * A coroutine body that puts the edit icon image back on the remote layout and then asks the
 * remote activity to disconnect. create builds a fresh instance bound to the same fragment for
 * each launch, and invoke pairs create with invokeSuspend.
 */
package app.remote.ui;

import com.bridaren.casttotv.R;
import app.binding.LayoutRemoteNormalBinding;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ControllerNormalFragment fragment;

    public SetImageCoroutine(ControllerNormalFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetImageCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any view is touched.
        ResultKt.throwOnFailure(data);
        ((LayoutRemoteNormalBinding) fragment.getBinding()).editIcon.setImageResource(R.drawable.img_edit_remote);
        fragment.getRemoteActivity().disconnect();
        return Unit.INSTANCE;
    }
}
