/*
 * Coroutine step that persists the AdConfigBean carried by an ApiResponse: invoke builds a fresh
 * instance holding the response, then invokeSuspend reads it back and calls save on the data.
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

public final class SaveAdConfigContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to ApiResponse, so any other type fails with
     * ClassCastException.
     */
    public Object response ;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveAdConfigContinuation result = new SaveAdConfigContinuation(2, completion);
        result.response = value;
        return result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveAdConfigContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any saving is done.
        ResultKt.throwOnFailure(result);
        ApiResponse response = (ApiResponse) this.response;
        // A null data value makes the save call throw NullPointerException.
        AdConfigBean data = (AdConfigBean) response.getData();
        data.save();
        return Unit.INSTANCE;
    }

    public SaveAdConfigContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
