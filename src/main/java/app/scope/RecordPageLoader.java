/*
 * Runs one page load of a RecordPagingSource as a coroutine body. It reads the source's current
 * page counter and asks loadPage for the page matching the given load params. Any Exception
 * becomes a PagingSource.LoadResult.Error, so the paging library gets an error result instead of a
 * thrown exception.
 */
package app.scope;

import androidx.paging.PagingSource;

import com.hncj.android.repository.repo.record.RecordPagingSource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RecordPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordPagingSource source;
    public final PagingSource.LoadParams params;

    public RecordPageLoader(RecordPagingSource recordPagingSource, PagingSource.LoadParams loadParams, Continuation continuation) {
        super(2, continuation);
        this.source = recordPagingSource;
        this.params = loadParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecordPageLoader(this.source, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it at once with Unit, so each call
        // performs its own load.
        return ((RecordPageLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        RecordPagingSource recordPagingSource = this.source;
        // The counter is read once before the load and passed by value, so a change to it during
        // the load does not affect this page.
        int counter = recordPagingSource.pageCounter.get();
        try {
            result = RecordPagingSource.loadPage(recordPagingSource, this.params, counter);
        } catch (Exception e) {
            result = new PagingSource.LoadResult.Error(e);
        }
        return result;
    }
}
