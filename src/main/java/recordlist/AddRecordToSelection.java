package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.hncj.android.repository.db.entity.RecordEntity;

import h8.t1_2;

import java.util.Set;

/**
 * Adds one record to the selection flow at $position; flows at other positions are left as they
 * are.
 */
public final class AddRecordToSelection extends n7.i_2 implements v7.p_2 {
    public final RecordViewModel $viewModel;
    public final int $position;
    public final RecordEntity $record;

    public AddRecordToSelection(RecordViewModel recordViewModel, int i, RecordEntity recordEntity, l7.e continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
        $position = i;
        $record = recordEntity;
    }

    @Override
    public final l7.e create(Object obj, l7.e continuation) {
        return new AddRecordToSelection($viewModel, $position, $record, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddRecordToSelection) create((e8.b0_2) coroutineScope, (l7.e) continuation)).invokeSuspend(h7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m7.a_2 coroutineSingletons = m7.a_2.COROUTINE_SUSPENDED;
        q8.b_2.J(obj);
        t1_2 stateFlow = $viewModel.selectionFlow($position);
        Object value;
        Set set;
        // Every pass rebuilds the set from a fresh getValue. Adding a record that is already
        // present leaves the Set unchanged.
        do {
            value = stateFlow.getValue();
            set = i7.r_2.f1((Set) value);
            set.add($record);
        } while (!stateFlow.i(value, set));
        return h7.n_2.a;
    }
}
