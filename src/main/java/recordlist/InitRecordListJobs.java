package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordListActivity;

/**
 * Starts the screen's three observers from one scope: edit state, sent-side select-all and
 * received-side select-all.
 */
public final class InitRecordListJobs extends n7.i_2 implements v7.p_2 {
    public Object scope;
    public final RecordListActivity activity;

    public InitRecordListJobs(RecordListActivity recordListActivity, l7.e continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final l7.e create(Object obj, l7.e continuation) {
        InitRecordListJobs jobs = new InitRecordListJobs(this.activity, continuation);
        jobs.scope = obj;
        return jobs;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InitRecordListJobs) create((e8.b0_2) coroutineScope, (l7.e) continuation)).invokeSuspend(h7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m7.a_2 coroutineSingletons = m7.a_2.COROUTINE_SUSPENDED;
        q8.b_2.J(obj);
        // The scope arrives as the object passed to create. All three observers get the same
        // activity and a null continuation.
        e8.b0_2 coroutineScope = (e8.b0_2) this.scope;
        RecordListActivity recordListActivity = this.activity;
        com.bumptech.glide.e.w(coroutineScope, null, null, new EditStateObserver(recordListActivity, null), 3);
        com.bumptech.glide.e.w(coroutineScope, null, null, new SentSelectAllObserver(recordListActivity, null), 3);
        com.bumptech.glide.e.w(coroutineScope, null, null, new ReceivedSelectAllObserver(recordListActivity, null), 3);
        return h7.n_2.a;
    }
}
