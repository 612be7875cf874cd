/*
 * Reacts to a select-all flag for a record list fragment; a false flag does nothing. When the flag
 * is true, it first resets the view model's select-all flow for the fragment's load type to false.
 * It then gathers the current items of both adapters into one list. Finally it launches
 * SelectAllRecords on the view model scope to store that list as the selection for the same load
 * type.
 */
package recordlist;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;

import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class RecordSelectAllCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean selectAll;
    public final RecordListFragment fragment;

    public RecordSelectAllCollector(RecordListFragment recordListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordSelectAllCollector collector = new RecordSelectAllCollector(this.fragment, continuation);
        collector.selectAll = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object z, Object continuation) {
        return ((RecordSelectAllCollector) create(z, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Resetting the flag to false first makes each true a one-shot request. A StateFlow drops
        // a value equal to its current one, so without the reset a second true would never reach
        // this collector.
        if (this.selectAll) {
            RecordListFragment recordListFragment = this.fragment;
            RecordViewModel recordViewModel = RecordListFragment.getRecordViewModel(recordListFragment);
            Object value;
            // Load type 0 resets sentSelectAll, and every other value resets receivedSelectAll.
            if (RecordListFragment.getLoadType(recordListFragment) == 0) {
                MutableStateFlow sentSelectAll = recordViewModel.sentSelectAll;
                do {
                    value = sentSelectAll.getValue();
                } while (!sentSelectAll.compareAndSet(value, Boolean.FALSE));
            } else {
                MutableStateFlow receivedSelectAll = recordViewModel.receivedSelectAll;
                do {
                    value = receivedSelectAll.getValue();
                } while (!receivedSelectAll.compareAndSet(value, Boolean.FALSE));
            }
            // Records from recordAdapter1 come first, then those from recordAdapter2. toList takes
            // a copy of each current list, so later adapter updates do not change what gets
            // selected.
            List arrayList = new ArrayList();
            ListAdapter listAdapter = recordListFragment.recordAdapter1;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
                throw null;
            }
            List currentList = listAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            arrayList.addAll(CollectionsKt.toList(currentList));
            ListAdapter listAdapter2 = recordListFragment.recordAdapter2;
            if (listAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
                throw null;
            }
            List currentList2 = listAdapter2.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
            arrayList.addAll(CollectionsKt.toList(currentList2));
            // The load type doubles as the selection position passed to SelectAllRecords. Type 0
            // fills selectionFlow(0), and type 1 fills selectionFlow(1).
            int loadType = RecordListFragment.getLoadType(recordListFragment);
            // The selection is written on the view model's scope, not the fragment's, using
            // the IO dispatcher.
            com.bumptech.glide.e.w(ViewModelKt.getViewModelScope(recordViewModel), Dispatchers.getIO(), null, new SelectAllRecords(recordViewModel, loadType, arrayList, null), 2);
        }
        return Unit.INSTANCE;
    }
}
