/*
 * Coroutine step with the same body as SaveAdConfigContinuation: create stores the ApiResponse on
 * a new instance, and invokeSuspend saves the AdConfigBean it carries, finishing in one step with
 * Unit.
 */
package app.ad.sync;

import com.hncj.android.ad.network.ApiResponse;
import com.hncj.android.ad.repository.model.AdConfigBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SaveAdConfigRetryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Per-instance holder for the response, written in create before invokeSuspend runs; each
     * invoke gets its own.
     */
    public Object response;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveAdConfigRetryContinuation result = new SaveAdConfigRetryContinuation(2, completion);
        result.response = value;
        return result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveAdConfigRetryContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so save is skipped.
        ResultKt.throwOnFailure(result);
        ApiResponse response = (ApiResponse) this.response;
        // Data must be an AdConfigBean; a different type throws ClassCastException and null throws
        // NullPointerException at save.
        AdConfigBean data = (AdConfigBean) response.getData();
        data.save();
        return Unit.INSTANCE;
    }

    public SaveAdConfigRetryContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
