/*
 * Coroutine step that, once an ApiResponse arrives, marks the access CPM report as done in
 * AdLocalCache; the response content itself is not looked at.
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

public final class SetAccessCpmReportedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Builds a new instance of arity 2 without keeping the value.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetAccessCpmReportedContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast to ApiResponse happens before create, so another value type throws
        // ClassCastException.
        return ((SetAccessCpmReportedContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result is a failure it is rethrown, so the flag is set only on success.
        ResultKt.throwOnFailure(result);
        AdLocalCache.INSTANCE.setAccessCpmReported(true);
        return Unit.INSTANCE;
    }

    public SetAccessCpmReportedContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
