/*
 * Replaces the selection set for one position with the given records and then marks that position
 * as selected, as a coroutine body. RecordSelectAllCollector passes its load type as the position
 * and the combined items of both adapters as the records.
 */
package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.hncj.android.repository.db.entity.RecordEntity;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectAllRecords extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel $viewModel;
    public final int $position;
    /**
     * Iterated again on every retry of the loop, so the list must not change while the job runs.
     */
    public final List<RecordEntity> $records;

    public SelectAllRecords(RecordViewModel recordViewModel, int i, List<RecordEntity> list, Continuation continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
        $position = i;
        $records = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectAllRecords($viewModel, $position, $records, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectAllRecords) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordViewModel recordViewModel = $viewModel;
        int i = $position;
        MutableStateFlow stateFlow = recordViewModel.selectionFlow(i);
        Object value;
        Set set;
        do {
            value = stateFlow.getValue();
            set = CollectionsKt.toMutableSet((Set) value);
            // The copy is cleared before it is filled, so the result holds exactly the given
            // records. Duplicates in the list collapse to one entry by equals. An empty list
            // leaves an empty set that is still marked as selected.
            set.clear();
            for (RecordEntity recordEntity : $records) {
                set.add(recordEntity);
            }
        } while (!stateFlow.compareAndSet(value, set));
        // The flag is set only after compareAndSet has stored the new set.
        recordViewModel.setPositionSelected(i, true);
        return Unit.INSTANCE;
    }
}
