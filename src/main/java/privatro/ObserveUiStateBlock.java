/*
 * Applies the edit-mode flag to the record screen, first storing the flag on the fragment.
 * Entering edit mode hides the save and edit buttons. Leaving it shows the edit button, resets the
 * select-all label and shows save only on page 1. In both cases, the top and bottom action bars
 * are shown exactly when editing. create and invoke copy the flag into a fresh instance and run
 * its body at once.
 */
package privatro;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.databinding.FragmentYreplacementRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.YPrivaTroFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import common.ClickBinder;

public final class ObserveUiStateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean editing;
    public final YPrivaTroFragment fragment;

    public ObserveUiStateBlock(YPrivaTroFragment yPrivaTroFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yPrivaTroFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveUiStateBlock uiStateBlock = new ObserveUiStateBlock(this.fragment, continuation);
        // The flag arrives boxed; null or a non-Boolean value throws while being unboxed.
        uiStateBlock.editing = ((Boolean) obj).booleanValue();
        return uiStateBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean selected = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        ObserveUiStateBlock uiStateBlock = (ObserveUiStateBlock) create(Boolean.valueOf(selected), continuation);
        return uiStateBlock.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean selected = this.editing;
        YPrivaTroFragment yPrivaTroFragment = this.fragment;
        // The flag is written before any view work, so RecordTabSelectionListener reads the new
        // state when a tab changes. It stays written even if a later binding check throws.
        yPrivaTroFragment.editing = selected;
        if (selected) {
            // 编辑模式：隐藏保存按钮和编辑入口
            ViewBinding viewBinding = yPrivaTroFragment.binding;
            // checkNotNull throws NullPointerException when the fragment's binding is null,
            // whereas topBinding and bottomBinding throw UninitializedPropertyAccessException when
            // unset.
            Intrinsics.checkNotNull(viewBinding);
            ShapeConstraintLayout btnSave = ((FragmentYreplacementRecordBinding) viewBinding).btnSave;
            Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
            ClickBinder.hide(btnSave);

            ViewBinding viewBinding2 = yPrivaTroFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ImageView btnEdit = ((FragmentYreplacementRecordBinding) viewBinding2).btnEdit;
            Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
            ClickBinder.hide(btnEdit);
        } else {
            // 非编辑模式：当前页为 1 时显示保存按钮，重置全选文字并显示编辑入口
            ViewBinding viewBinding3 = yPrivaTroFragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ShapeConstraintLayout btnSave2 = ((FragmentYreplacementRecordBinding) viewBinding3).btnSave;
            Intrinsics.checkNotNullExpressionValue(btnSave2, "btnSave");
            // The page is read only at this moment; later tab changes rely on
            // RecordTabSelectionListener to update save.
            int currentPage = YPrivaTroFragment.getCurrentPage(yPrivaTroFragment);
            // For example, leaving edit mode on page 0 keeps save hidden, while on page 1 it
            // reappears.
            ClickBinder.showIf(btnSave2, currentPage == 1);

            LayoutRecordEditTopBinding layoutRecordEditTopBinding = yPrivaTroFragment.topBinding;
            if (layoutRecordEditTopBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            // The label resets to select all on every exit from edit mode, whichever page is
            // shown.
            layoutRecordEditTopBinding.btnSelectAll.setText("全选");

            ViewBinding viewBinding4 = yPrivaTroFragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ImageView btnEdit2 = ((FragmentYreplacementRecordBinding) viewBinding4).btnEdit;
            Intrinsics.checkNotNullExpressionValue(btnEdit2, "btnEdit");
            ClickBinder.show(btnEdit2);
        }

        // 顶部/底部操作栏显隐
        LayoutRecordEditTopBinding top = yPrivaTroFragment.topBinding;
        if (top == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            throw null;
        }
        ConstraintLayout editActionBarTop = top.editActionBarTop;
        Intrinsics.checkNotNullExpressionValue(editActionBarTop, "editActionBarTop");
        // Both bars follow the flag directly: shown while editing and hidden otherwise.
        ClickBinder.showIf(editActionBarTop, selected);

        LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = yPrivaTroFragment.bottomBinding;
        if (layoutRecordEditBottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            throw null;
        }
        ConstraintLayout editActionBarBottom = layoutRecordEditBottomBinding.editActionBarBottom;
        Intrinsics.checkNotNullExpressionValue(editActionBarBottom, "editActionBarBottom");
        // The bottom bar is updated last, so an unset bottomBinding throws only after the top bar
        // has already changed.
        ClickBinder.showIf(editActionBarBottom, selected);

        return Unit.INSTANCE;
    }
}
