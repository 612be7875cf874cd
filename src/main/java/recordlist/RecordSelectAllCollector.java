package recordlist;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;

import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import h8.t1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles select-all requests for the fragment. false does nothing. true resets the request flag
 * and selects every record from both adapters.
 */
public final class RecordSelectAllCollector extends n7.i_2 implements v7.p_2 {
    public boolean selectAll;
    public final RecordListFragment fragment;

    public RecordSelectAllCollector(RecordListFragment recordListFragment, l7.e continuation) {
        super(2, continuation);
        this.fragment = recordListFragment;
    }

    @Override
    public final l7.e create(Object obj, l7.e continuation) {
        RecordSelectAllCollector collector = new RecordSelectAllCollector(this.fragment, continuation);
        collector.selectAll = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object z, Object continuation) {
        return ((RecordSelectAllCollector) create(Boolean.valueOf(((Boolean) z).booleanValue()), (l7.e) continuation)).invokeSuspend(h7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m7.a_2 coroutineSingletons = m7.a_2.COROUTINE_SUSPENDED;
        q8.b_2.J(obj);
        if (this.selectAll) {
            RecordListFragment recordListFragment = this.fragment;
            RecordViewModel recordViewModel = RecordListFragment.getRecordViewModel(recordListFragment);
            Object value;
            // Load type 0 resets sentSelectAll and any other value resets receivedSelectAll.
            // Setting the flag back to FALSE means a later true is again a change from the current
            // value.
            if (RecordListFragment.getLoadType(recordListFragment) == 0) {
                t1_2 sentSelectAll = recordViewModel.sentSelectAll;
                do {
                    value = sentSelectAll.getValue();
                    ((Boolean) value).booleanValue();
                } while (!sentSelectAll.i(value, Boolean.FALSE));
            } else {
                t1_2 receivedSelectAll = recordViewModel.receivedSelectAll;
                do {
                    value = receivedSelectAll.getValue();
                    ((Boolean) value).booleanValue();
                } while (!receivedSelectAll.i(value, Boolean.FALSE));
            }
            // Combines the current lists of recordAdapter1 and then recordAdapter2. A record found
            // in both is added twice here but kept once by the Set in SelectAllRecords.
            List arrayList = new ArrayList();
            ListAdapter listAdapter = recordListFragment.recordAdapter1;
            if (listAdapter == null) {
                e8.d0_2.P("recordAdapter1");
                // Both adapters must already be set up before a select-all arrives; a null adapter
                // ends the run here before anything is selected.
                throw null;
            }
            List currentList = listAdapter.getCurrentList();
            e8.d0_2.i(currentList, "getCurrentList(...)");
            arrayList.addAll(i7.r_2.c1(currentList));
            ListAdapter listAdapter2 = recordListFragment.recordAdapter2;
            if (listAdapter2 == null) {
                e8.d0_2.P("recordAdapter2");
                throw null;
            }
            List currentList2 = listAdapter2.getCurrentList();
            e8.d0_2.i(currentList2, "getCurrentList(...)");
            arrayList.addAll(i7.r_2.c1(currentList2));
            RecordViewModel viewModel = (RecordViewModel) recordListFragment.viewModel.getValue();
            // The load type is read now, before the job starts, so the job writes to the position
            // that was current when the request was handled.
            int loadType = RecordListFragment.getLoadType(recordListFragment);
            // The selection is written on the view model's scope, not the fragment's, using
            // e8.m0_2.b.
            com.bumptech.glide.e.w(ViewModelKt.getViewModelScope(viewModel), e8.m0_2.b, null, new SelectAllRecords(viewModel, loadType, arrayList, null), 2);
        }
        return h7.n_2.a;
    }
}
