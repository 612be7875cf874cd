/*
 * Adds one record to the selection set that the view model keeps for a list position. It runs as a
 * coroutine body. The constructor captures the view model, position and record, and create copies
 * them into a fresh instance for each run. invokeSuspend then writes the state flow by copying the
 * set and swapping the copy in, so the set read from the flow is never changed in place.
 */
package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.hncj.android.repository.db.entity.RecordEntity;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddRecordToSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel $viewModel;
    public final int $position;
    public final RecordEntity $record;

    public AddRecordToSelection(RecordViewModel recordViewModel, int i, RecordEntity recordEntity, Continuation continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
        $position = i;
        $record = recordEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddRecordToSelection($viewModel, $position, $record, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddRecordToSelection) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = $viewModel.selectionFlow($position);
        Object value;
        Set set;
        // Each pass copies the current set, adds the record, and retries until compareAndSet still
        // sees the value it copied from, so a write by another thread in between is not lost.
        // Adding a record that is already present gives a set equal to the old one.
        do {
            value = stateFlow.getValue();
            set = CollectionsKt.toMutableSet((Set) value);
            set.add($record);
        } while (!stateFlow.compareAndSet(value, set));
        return Unit.INSTANCE;
    }
}
