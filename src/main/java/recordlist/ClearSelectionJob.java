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

/**
 * Leaves edit mode for both lists: it replaces the selection flows for positions 0 and 1, then
 * clears selecting and the all-chosen flags.
 */
public final class ClearSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel $viewModel;

    public ClearSelectionJob(RecordViewModel recordViewModel, Continuation continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelectionJob($viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearSelectionJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordViewModel recordViewModel = $viewModel;
        MutableStateFlow stateFlow = recordViewModel.selectionFlow(0);
        Object value;
        // This repeats until compareAndSet accepts the value just read. The value is read only to
        // pass back to compareAndSet and is never changed.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, SetsKt.emptySet()));
        MutableStateFlow stateFlow2 = recordViewModel.selectionFlow(1);
        do {
            value = stateFlow2.getValue();
        } while (!stateFlow2.compareAndSet(value, SetsKt.emptySet()));
        // This runs only after both flows have been replaced, so the selecting change always comes
        // after the selection reset.
        recordViewModel.setSelecting(false);
        recordViewModel.flagsByType.clear();
        return Unit.INSTANCE;
    }
}
