/*
 * Coroutine step that takes an ApiResponse and finishes with Unit without touching it, only
 * rethrowing a failed result.
 */
package app.ad.sync;

import com.hncj.android.ad.network.ApiResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class NoOpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Each call yields a fresh instance with arity 2; the value passed in is not stored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NoOpContinuation(2, completion);
    }

    /**
     * Runs the whole body at once through create and invokeSuspend with Unit; there is no
     * suspension point, so the call returns Unit directly.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NoOpContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public NoOpContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
