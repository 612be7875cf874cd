/*
 * Removes one record from the selection set for a list position, as a coroutine body that mirrors
 * AddRecordToSelection. The view model, position and record are captured at construction and
 * copied into each new instance by create. The flow is updated by swapping in a changed copy of
 * the set.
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

public final class RemoveRecordFromSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel $viewModel;
    public final int $position;
    public final RecordEntity $record;

    public RemoveRecordFromSelection(RecordViewModel recordViewModel, int i, RecordEntity recordEntity, Continuation continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
        $position = i;
        $record = recordEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveRecordFromSelection($viewModel, $position, $record, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveRecordFromSelection) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = $viewModel.selectionFlow($position);
        Object value;
        Set set;
        // Each pass works on a fresh mutable copy and retries until compareAndSet still sees the
        // value it copied from. Removal matches by equals on RecordEntity, and removing a record
        // that is not in the set gives an equal set.
        do {
            value = stateFlow.getValue();
            set = CollectionsKt.toMutableSet((Set) value);
            set.remove($record);
        } while (!stateFlow.compareAndSet(value, set));
        return Unit.INSTANCE;
    }
}
