/*
 * Applies the activity's edit mode to its views each time a selecting flag arrives. create copies
 * the Boolean into selecting. invokeSuspend stores that flag on the activity, and then shows or
 * hides the save button and resets the select-all label on leaving. After that it locks or unlocks
 * the tabs, sets the title by load type, and shows both edit action bars only while selecting. It
 * reads binding, topBinding and bottomBinding from the activity, so all three must be set before
 * the first value is handled.
 */
package recordlist;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvenor.kreplacement.databinding.ActivityRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import com.zalvenor.kreplacement.views.SkinTabLayout;

import common.ClickBinder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecordEditStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted Boolean for one run, set only in create.
     */
    public boolean selecting;
    public final RecordListActivity activity;

    /**
     * Passes a null continuation. This instance serves as the template that create copies for each
     * emitted value.
     */
    public RecordEditStateCollector(RecordListActivity recordListActivity) {
        this(recordListActivity, null);
    }

    public RecordEditStateCollector(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RecordListActivity recordListActivity = activity;
        // The activity field is written first, and every later step reads the activity's field
        // rather than this one, so the views and the activity agree on the mode.
        recordListActivity.selecting = this.selecting;
        LayoutRecordEditTopBinding layoutRecordEditTopBinding = null;
        // Entering selection hides the save button, whatever the load type.
        if (recordListActivity.selecting) {
            ActivityRecordBinding activityRecordBinding2 = recordListActivity.binding;
            if (activityRecordBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityRecordBinding2 = null;
            }
            ConstraintLayout constraintLayout = activityRecordBinding2.btnSave;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "btnSave");
            ClickBinder.hide(constraintLayout);
        } else {
            ActivityRecordBinding activityRecordBinding3 = recordListActivity.binding;
            if (activityRecordBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityRecordBinding3 = null;
            }
            ConstraintLayout constraintLayout2 = activityRecordBinding3.btnSave;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "btnSave");
            // On leaving selection, the save button comes back only for load type 1. For example,
            // type 0 keeps it hidden and type 1 shows it.
            ClickBinder.setVisible(constraintLayout2, RecordListActivity.getLoadType(recordListActivity) == 1);
            LayoutRecordEditTopBinding layoutRecordEditTopBinding2 = recordListActivity.topBinding;
            // Unlike the other checks, this one assigns topBinding in the else branch. Either way
            // a null field ends in the throw before setText.
            if (layoutRecordEditTopBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            } else {
                layoutRecordEditTopBinding = layoutRecordEditTopBinding2;
            }
            // The label is put back to the select-all text, whatever it showed during selection.
            layoutRecordEditTopBinding.btnSelectAll.setText("全选");
        }
        ActivityRecordBinding activityRecordBinding4 = recordListActivity.binding;
        if (activityRecordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityRecordBinding4 = null;
        }
        SkinTabLayout skinTabLayout = activityRecordBinding4.tabLayout;
        Intrinsics.checkNotNullExpressionValue(skinTabLayout, "tabLayout");
        // The tabs are locked while selecting, so the choice stays on one page.
        ClickBinder.setTabLayoutEnabled(skinTabLayout, !recordListActivity.selecting);
        LayoutRecordEditTopBinding layoutRecordEditTopBinding3 = recordListActivity.topBinding;
        if (layoutRecordEditTopBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            layoutRecordEditTopBinding3 = null;
        }
        // Load type 0 gets the sent-records title, and every other value gets the received-records
        // title.
        layoutRecordEditTopBinding3.tvTitle.setText(RecordListActivity.getLoadType(recordListActivity) == 0 ? "我发送的" : "我接收的");
        LayoutRecordEditTopBinding layoutRecordEditTopBinding4 = recordListActivity.topBinding;
        if (layoutRecordEditTopBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            layoutRecordEditTopBinding4 = null;
        }
        ConstraintLayout constraintLayout3 = layoutRecordEditTopBinding4.editActionBarTop;
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "editActionBarTop");
        // Both edit action bars follow the same flag, so they appear and disappear together.
        ClickBinder.setVisible(constraintLayout3, recordListActivity.selecting);
        LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = recordListActivity.bottomBinding;
        if (layoutRecordEditBottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            layoutRecordEditBottomBinding = null;
        }
        ConstraintLayout constraintLayout4 = layoutRecordEditBottomBinding.editActionBarBottom;
        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "editActionBarBottom");
        ClickBinder.setVisible(constraintLayout4, recordListActivity.selecting);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordEditStateCollector recordEditStateCollector = new RecordEditStateCollector(this.activity, continuation);
        // Assumes the flow emits Boolean values; anything else throws ClassCastException here.
        recordEditStateCollector.selecting = ((Boolean) obj).booleanValue();
        return recordEditStateCollector;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        // Builds a fresh instance through create and runs it straight through, since invokeSuspend
        // has no suspension point.
        return ((RecordEditStateCollector) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
