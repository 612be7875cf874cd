package app.scope;

import androidx.paging.PagingSource;

import com.hncj.android.repository.repo.record.RecordPagingSource;

import h7.n_2;

import l7.e;

import n7.i_2;

import v7.p_2;

/**
 * Runs one page load of RecordPagingSource with the given LoadParams.
 */
public final class RecordPageLoader extends i_2 implements p_2 {
    public final RecordPagingSource source;
    public final PagingSource.LoadParams params;

    public RecordPageLoader(RecordPagingSource recordPagingSource, PagingSource.LoadParams loadParams, e continuation) {
        super(2, continuation);
        this.source = recordPagingSource;
        this.params = loadParams;
    }

    @Override
    public final e create(Object obj, e continuation) {
        return new RecordPageLoader(this.source, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordPageLoader) create(obj, (e) obj2)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        q8.b_2.J(obj);
        RecordPagingSource recordPagingSource = this.source;
        // The counter is read once, so this page uses its value at the start of the load.
        int counter = recordPagingSource.pageCounter.get();
        try {
            result = RecordPagingSource.loadPage(recordPagingSource, this.params, counter);
        } catch (Exception e) {
            result = new PagingSource.LoadResult.Error(e);
        }
        return result;
    }
}
