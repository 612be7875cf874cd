package app.ad.sync;

import com.hncj.android.ad.network.ApiResponse;
import com.hncj.android.ad.repository.localcache.AdLocalCache;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * After a successful active report, this sets the active flag and schedules the re-active report
 * time.
 */
public final class MarkActiveReportedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The response value is discarded, because only success matters.
        return new MarkActiveReportedContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MarkActiveReportedContinuation) create((ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws before either cache write, leaving both unchanged.
        ResultKt.throwOnFailure(result);
        AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
        adLocalCache.setActiveReported(true);
        // the re-active report is due one day from now
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar carries overflow into the next month or
        // year with the time of day kept. For example, the last day of a month becomes the first
        // day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        adLocalCache.setReActiveReportTime(calendar.getTimeInMillis());
        return Unit.INSTANCE;
    }

    public MarkActiveReportedContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
