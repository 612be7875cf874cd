/*
 * Sets the select-all button label from an emitted boolean, but only when the activity's load type
 * is 1; for any other load type it does nothing. create copies the Boolean into allSelected, and
 * invokeSuspend reads it to choose the label.
 */
package recordlist;

import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedTabSelectAllUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create from the Boolean argument. A value that is not a Boolean fails the cast
     * there.
     */
    public boolean allSelected;
    public final RecordListActivity activity;

    /**
     * Passes a null continuation. This instance acts as the template whose create makes the
     * instance for each value.
     */
    public ReceivedTabSelectAllUpdater(RecordListActivity recordListActivity) {
        this(recordListActivity, null);
    }

    public ReceivedTabSelectAllUpdater(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReceivedTabSelectAllUpdater updater = new ReceivedTabSelectAllUpdater(this.activity, continuation);
        updater.allSelected = ((Boolean) obj).booleanValue();
        return updater;
    }

    @Override
    public final Object invoke(Object z, Object continuation) {
        return ((ReceivedTabSelectAllUpdater) create(z, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.allSelected;
        RecordListActivity recordListActivity = this.activity;
        // Only load type 1 is handled here; SentTabSelectAllUpdater handles type 0 the same way.
        if (RecordListActivity.getLoadType(recordListActivity) == 1) {
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = recordListActivity.topBinding;
            // A null topBinding ends in the throw from throwUninitializedPropertyAccessException,
            // so setText is never reached with null.
            if (layoutRecordEditTopBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                layoutRecordEditTopBinding = null;
            }
            // true shows the cancel-all text and false shows the select-all text.
            layoutRecordEditTopBinding.btnSelectAll.setText(z ? "取消全选" : "全选");
        }
        return Unit.INSTANCE;
    }
}
