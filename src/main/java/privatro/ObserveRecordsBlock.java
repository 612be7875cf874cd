/*
 * Runs once for each boolean all-selected value. When the fragment shows page 0, it labels the top
 * bar's select-all button "deselect all" if everything is selected and "select all" otherwise.
 * create copies the boolean into a new instance bound to the given continuation, and invoke runs
 * that instance's body at once.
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

public final class ObserveRecordsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean allSelected;
    public final YPrivaTroFragment fragment;

    public ObserveRecordsBlock(YPrivaTroFragment yPrivaTroFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yPrivaTroFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveRecordsBlock recordsBlock = new ObserveRecordsBlock(this.fragment, continuation);
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
        // value.
        recordsBlock.allSelected = ((Boolean) obj).booleanValue();
        return recordsBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean selected = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        ObserveRecordsBlock recordsBlock = (ObserveRecordsBlock) create(Boolean.valueOf(selected), continuation);
        return recordsBlock.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends, so it always completes with Unit in this single call.
        ResultKt.throwOnFailure(obj);
        boolean selected = this.allSelected;
        YPrivaTroFragment yPrivaTroFragment = this.fragment;
        int currentPage = YPrivaTroFragment.getCurrentPage(yPrivaTroFragment);
        // Other pages leave the label alone; ObserveSelectionBlock handles page 1.
        if (currentPage == 0) {
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = yPrivaTroFragment.topBinding;
            if (layoutRecordEditTopBinding == null) {
                // Reading topBinding before it is set throws UninitializedPropertyAccessException;
                // the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            String str = selected ? "取消全选" : "全选";
            layoutRecordEditTopBinding.btnSelectAll.setText(str);
        }
        return Unit.INSTANCE;
    }
}
