/*
 * Starts three child coroutines for the record list screen from the scope it runs in: a records
 * collector, a record loader and a selection loader, each built around the same activity.
 * invokeSuspend returns as soon as the three calls have been made.
 */
package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitRecordListJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope receiver. create stores it on the new instance, and invokeSuspend
     * casts it back to launch into it.
     */
    public Object scope;
    public final RecordListActivity activity;

    public InitRecordListJobs(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InitRecordListJobs jobs = new InitRecordListJobs(this.activity, continuation);
        jobs.scope = obj;
        return jobs;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InitRecordListJobs) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RecordListActivity recordListActivity = this.activity;
        // The same call, with the same scope, nulls and 3, is repeated for three blocks. Each
        // block builds a new collector or loader for the activity and invokes it with the
        // continuation it is given.
        com.bumptech.glide.e.w(coroutineScope, null, null, (scope, continuation) -> new ActivityRecordsCollector(recordListActivity).invoke(continuation), 3);
        com.bumptech.glide.e.w(coroutineScope, null, null, (scope, continuation) -> new ActivityRecordLoader(recordListActivity).invoke(continuation), 3);
        com.bumptech.glide.e.w(coroutineScope, null, null, (scope, continuation) -> new ActivityRecordSelectionLoader(recordListActivity).invoke(continuation), 3);
        return Unit.INSTANCE;
    }
}
