/*
 * Updates the select-all label for page 1. Each boolean it receives sets the top bar's button to
 * "deselect all" when true and "select all" when false, but only while the fragment's current page
 * is 1. create stores the flag on a new instance tied to the continuation, and invoke executes
 * that instance immediately.
 */
package privatro;

import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.YPrivaTroFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveSelectionBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean allSelected;
    public final YPrivaTroFragment fragment;

    public ObserveSelectionBlock(YPrivaTroFragment yPrivaTroFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yPrivaTroFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveSelectionBlock selectionBlock = new ObserveSelectionBlock(this.fragment, continuation);
        // A null or non-Boolean argument fails here during casting or unboxing.
        selectionBlock.allSelected = ((Boolean) obj).booleanValue();
        return selectionBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean selected = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        ObserveSelectionBlock selectionBlock = (ObserveSelectionBlock) create(Boolean.valueOf(selected), continuation);
        return selectionBlock.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any view is touched; otherwise the body finishes in
        // one pass with no suspension point.
        ResultKt.throwOnFailure(obj);
        boolean selected = this.allSelected;
        YPrivaTroFragment yPrivaTroFragment = this.fragment;
        int currentPage = YPrivaTroFragment.getCurrentPage(yPrivaTroFragment);
        // Page 0 is handled by ObserveRecordsBlock, so this block ignores it.
        if (currentPage == 1) {
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = yPrivaTroFragment.topBinding;
            if (layoutRecordEditTopBinding == null) {
                // An unset topBinding throws here, so the fragment must have assigned it before
                // this runs.
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            String str = selected ? "取消全选" : "全选";
            layoutRecordEditTopBinding.btnSelectAll.setText(str);
        }
        return Unit.INSTANCE;
    }
}
