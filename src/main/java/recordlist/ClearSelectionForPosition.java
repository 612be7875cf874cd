/*
 * Empties the selection set for one list position and then marks that position as not selected in
 * the view model, as a coroutine body.
 */
package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearSelectionForPosition extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel $viewModel;
    public final int $position;

    /**
     * The argument order here is position before view model, the reverse of the other selection
     * jobs, so check it when calling.
     */
    public ClearSelectionForPosition(int i, RecordViewModel recordViewModel, Continuation continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
        $position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelectionForPosition($position, $viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearSelectionForPosition) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordViewModel recordViewModel = $viewModel;
        int i = $position;
        MutableStateFlow stateFlow = recordViewModel.selectionFlow(i);
        Object value;
        // The value read is only handed back to compareAndSet, and the loop retries until no other
        // write lands in between. The value written is always a fresh empty set.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, SetsKt.emptySet()));
        // The set is emptied before setPositionSelected(i, false) is called. SelectAllRecords uses
        // the same order, filling the set before it passes true.
        recordViewModel.setPositionSelected(i, false);
        return Unit.INSTANCE;
    }
}
