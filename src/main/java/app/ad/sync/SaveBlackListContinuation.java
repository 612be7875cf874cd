/*
 * Coroutine step that turns the BlackBean in an ApiResponse into the black flag of AdConfigCache;
 * create stores the response on a fresh instance and invokeSuspend writes the flag in one step.
 */
package app.ad.sync;

import com.hncj.android.ad.network.ApiResponse;
import com.hncj.android.ad.repository.localcache.AdConfigCache;
import com.hncj.android.ad.repository.model.BlackBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SaveBlackListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Written by create and read once by invokeSuspend.
     */
    public Object response;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveBlackListContinuation result = new SaveBlackListContinuation(2, completion);
        result.response = value;
        return result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveBlackListContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, leaving the cached flag unchanged.
        ResultKt.throwOnFailure(result);
        ApiResponse response = (ApiResponse) this.response;
        // Intrinsics.areEqual is a null-safe equals, so only a value equal to the string "1" sets
        // the flag true; null or any other value sets it false, e.g. "1" gives true while "0" or
        // "01" gives false.
        AdConfigCache.INSTANCE.setBlack$core_release(Intrinsics.areEqual(((BlackBean) response.getData()).isBlack(), "1"));
        return Unit.INSTANCE;
    }

    public SaveBlackListContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
