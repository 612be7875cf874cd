package recordlist;

import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;

/**
 * Sets the select-all label from the received-side flag. It acts only when getLoadType is 1, so it
 * and the sent updater never both write the label on one screen.
 */
public final class ReceivedTabSelectAllUpdater extends n7.i_2 implements v7.p_2 {
    public boolean allSelected;
    public final RecordListActivity activity;

    public ReceivedTabSelectAllUpdater(RecordListActivity recordListActivity, l7.e continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final l7.e create(Object obj, l7.e continuation) {
        ReceivedTabSelectAllUpdater updater = new ReceivedTabSelectAllUpdater(this.activity, continuation);
        updater.allSelected = ((Boolean) obj).booleanValue();
        return updater;
    }

    @Override
    public final Object invoke(Object z, Object continuation) {
        return ((ReceivedTabSelectAllUpdater) create(Boolean.valueOf(((Boolean) z).booleanValue()), (l7.e) continuation)).invokeSuspend(h7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m7.a_2 coroutineSingletons = m7.a_2.COROUTINE_SUSPENDED;
        q8.b_2.J(obj);
        boolean z = this.allSelected;
        RecordListActivity recordListActivity = this.activity;
        if (RecordListActivity.getLoadType(recordListActivity) == 1) {
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = recordListActivity.topBinding;
            if (layoutRecordEditTopBinding == null) {
                e8.d0_2.P("topBinding");
                layoutRecordEditTopBinding = null;
            }
            // true shows "deselect all" (取消全选); false shows "select all" (全选).
            layoutRecordEditTopBinding.btnSelectAll.setText(z ? "取消全选" : "全选");
        }
        return h7.n_2.a;
    }
}
