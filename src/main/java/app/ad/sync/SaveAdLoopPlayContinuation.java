package app.ad.sync;

import com.hncj.android.ad.network.ApiResponse;
import com.hncj.android.ad.repository.model.AdLoopPlayBean;

import h7.Unit;
import l7.Continuation;
import m7.CoroutineSingletons;
import n7.ContinuationImpl;
import q8.ResultKt;
import v7.Function2;

/**
 * Coroutine step that saves the AdLoopPlayBean carried by an ApiResponse.
 */
public final class SaveAdLoopPlayContinuation extends ContinuationImpl implements Function2 {

    public Object response;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per call keeps each response separate from others.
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
        // A failed result throws here, so nothing is saved on failure.
        ResultKt.throwOnFailure(result);
        ApiResponse response = (ApiResponse) this.response;
        // getData() must yield a non-null AdLoopPlayBean for save() to run.
        AdLoopPlayBean data = (AdLoopPlayBean) response.getData();
        data.save();
        return Unit.INSTANCE;
    }

    public SaveAdLoopPlayContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
