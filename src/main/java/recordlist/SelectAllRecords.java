package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.hncj.android.repository.db.entity.RecordEntity;

import h8.t1_2;

import java.util.List;
import java.util.Set;

/**
 * Replaces the selection at $position with exactly the given records, then marks that position as
 * selected.
 */
public final class SelectAllRecords extends n7.i_2 implements v7.p_2 {
    public final RecordViewModel $viewModel;
    public final int $position;
    public final List<RecordEntity> $records;

    public SelectAllRecords(RecordViewModel recordViewModel, int i, List<RecordEntity> list, l7.e continuation) {
        super(2, continuation);
        $viewModel = recordViewModel;
        $position = i;
        $records = list;
    }

    @Override
    public final l7.e create(Object obj, l7.e continuation) {
        return new SelectAllRecords($viewModel, $position, $records, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectAllRecords) create((e8.b0_2) coroutineScope, (l7.e) continuation)).invokeSuspend(h7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m7.a_2 coroutineSingletons = m7.a_2.COROUTINE_SUSPENDED;
        q8.b_2.J(obj);
        RecordViewModel recordViewModel = $viewModel;
        int i = $position;
        t1_2 stateFlow = recordViewModel.selectionFlow(i);
        Object value;
        Set set;
        // Every pass clears and refills from a fresh getValue, so nothing from the earlier
        // selection survives. Duplicates in $records collapse because the result is a Set.
        do {
            value = stateFlow.getValue();
            set = i7.r_2.f1((Set) value);
            set.clear();
            for (RecordEntity recordEntity : $records) {
                set.add(recordEntity);
            }
        } while (!stateFlow.i(value, set));
        // Because this comes after the loop, the flag is set once and not on every retry.
        recordViewModel.setPositionSelected(i, true);
        return h7.n_2.a;
    }
}
