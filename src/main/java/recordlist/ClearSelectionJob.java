package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import h8.t1_2;

import java.util.Set;

/**
 * Leaves edit mode for both lists: it replaces the selection flows for positions 0 and 1, then
 * clears selecting and selectedRecords.
 */
public final class ClearSelectionJob extends n7.i_2 implements v7.p_2 {
    public final RecordViewModel $viewModel;

    public ClearSelectionJob(RecordViewModel recordViewModel, l7.e continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
    }

    @Override
    public final l7.e create(Object obj, l7.e continuation) {
        return new ClearSelectionJob($viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearSelectionJob) create((e8.b0_2) coroutineScope, (l7.e) continuation)).invokeSuspend(h7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m7.a_2 coroutineSingletons = m7.a_2.COROUTINE_SUSPENDED;
        q8.b_2.J(obj);
        RecordViewModel recordViewModel = $viewModel;
        t1_2 stateFlow = recordViewModel.selectionFlow(0);
        Object value;
        // This repeats until i accepts the value just read. The value is read only to pass back to
        // i and is never changed.
        do {
            value = stateFlow.getValue();
            Set set = (Set) value;
        } while (!stateFlow.i(value, i7.v_2.a));
        t1_2 stateFlow2 = recordViewModel.selectionFlow(1);
        do {
            value = stateFlow2.getValue();
            Set set2 = (Set) value;
        } while (!stateFlow2.i(value, i7.v_2.a));
        // This runs only after both flows have been replaced, so the selecting change always comes
        // after the selection reset.
        recordViewModel.setSelecting(false);
        recordViewModel.selectedRecords.clear();
        return h7.n_2.a;
    }
}
