/*
 * Coroutine step that records in AdLocalCache that the re-active report went through, setting its
 * flag to true whatever the ApiResponse holds.
 */
package app.ad.sync;

import com.hncj.android.ad.network.ApiResponse;
import com.hncj.android.ad.repository.localcache.AdLocalCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SetReActiveReportedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetReActiveReportedContinuation(2, completion);
    }

    /**
     * Runs create then invokeSuspend with Unit in one go; with no suspension point the result is
     * always Unit or a thrown exception.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SetReActiveReportedContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result, which leaves the flag as it was.
        ResultKt.throwOnFailure(result);
        AdLocalCache.INSTANCE.setReActiveReported(true);
        return Unit.INSTANCE;
    }

    public SetReActiveReportedContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
