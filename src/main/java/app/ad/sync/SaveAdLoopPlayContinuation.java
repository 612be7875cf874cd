/*
 * Coroutine step that saves the AdLoopPlayBean inside an ApiResponse: invoke passes the response
 * through create into a new instance's field and runs invokeSuspend once with Unit, which never
 * suspends.
 */
package app.ad.sync;

import com.hncj.android.ad.network.ApiResponse;
import com.hncj.android.ad.repository.model.AdLoopPlayBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SaveAdLoopPlayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled by create; a value that is not an ApiResponse fails already at the cast in invoke.
     */
    public Object response;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveAdLoopPlayContinuation result = new SaveAdLoopPlayContinuation(2, completion);
        result.response = value;
        return result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveAdLoopPlayContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before the response is read.
        ResultKt.throwOnFailure(result);
        ApiResponse response = (ApiResponse) this.response;
        AdLoopPlayBean data = (AdLoopPlayBean) response.getData();
        // Null data from the response makes this throw NullPointerException.
        data.save();
        return Unit.INSTANCE;
    }

    public SaveAdLoopPlayContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
