/*
 * Coroutine step that persists the ReportBehaviorBean carried by an ApiResponse; invoke goes
 * through create, which keeps the response on a new instance, then through invokeSuspend, which
 * calls save on the data and returns Unit.
 */
package app.ad.sync;

import com.hncj.android.ad.network.ApiResponse;
import com.hncj.android.ad.repository.model.ReportBehaviorBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SaveReportBehaviorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the response between create and invokeSuspend; a fresh instance per invoke keeps calls
     * from sharing it.
     */
    public Object response;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveReportBehaviorContinuation result = new SaveReportBehaviorContinuation(2, completion);
        result.response = value;
        return result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveReportBehaviorContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result so nothing is saved.
        ResultKt.throwOnFailure(result);
        ApiResponse response = (ApiResponse) this.response;
        // Null data throws NullPointerException at save; another type throws ClassCastException
        // here.
        ReportBehaviorBean data = (ReportBehaviorBean) response.getData();
        data.save();
        return Unit.INSTANCE;
    }

    public SaveReportBehaviorContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
