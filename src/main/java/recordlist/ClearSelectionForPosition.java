package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import h8.t1_2;

import java.util.Set;

/**
 * Replaces the selection for $position only and clears that position's selected flag. The
 * constructor takes the position before the view model, unlike the other selection jobs.
 */
public final class ClearSelectionForPosition extends n7.i_2 implements v7.p_2 {
    public final RecordViewModel $viewModel;
    public final int $position;

    public ClearSelectionForPosition(int i, RecordViewModel recordViewModel, l7.e continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
        $position = i;
    }

    @Override
    public final l7.e create(Object obj, l7.e continuation) {
        return new ClearSelectionForPosition($position, $viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearSelectionForPosition) create((e8.b0_2) coroutineScope, (l7.e) continuation)).invokeSuspend(h7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m7.a_2 coroutineSingletons = m7.a_2.COROUTINE_SUSPENDED;
        q8.b_2.J(obj);
        RecordViewModel recordViewModel = $viewModel;
        int i = $position;
        t1_2 stateFlow = recordViewModel.selectionFlow(i);
        Object value;
        do {
            value = stateFlow.getValue();
            Set set = (Set) value;
        } while (!stateFlow.i(value, i7.v_2.a));
        // The flag is cleared only after the flow has been replaced, so both changes happen in
        // that order.
        recordViewModel.setPositionSelected(i, false);
        return h7.n_2.a;
    }
}
