/*
 * Keeps the record screen's save and delete-file buttons in step with the selected tab. Position 1
 * shows delete-file and, unless the fragment is editing, save; any other position hides both.
 * Unselect and reselect events change nothing.
 */
package privatro;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.databinding.FragmentYreplacementRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.ui.YPrivaTroFragment;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.layout.QMUIButton;

import kotlin.jvm.internal.Intrinsics;
import common.ClickBinder;

/**
 * 标签选择监听器
 */
public final class RecordTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final YPrivaTroFragment fragment;

    public RecordTabSelectionListener(YPrivaTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        // 处理标签选中事件
        YPrivaTroFragment yPrivaTroFragment = fragment;
        ViewBinding viewBinding = yPrivaTroFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ShapeConstraintLayout btnSave = ((FragmentYreplacementRecordBinding) viewBinding).btnSave;
        Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
        // This reads the editing flag that ObserveUiStateBlock stores, so switching to position 1
        // in the middle of an edit keeps save hidden, matching that block's rule.
        ClickBinder.showIf(btnSave, position == 1 && !yPrivaTroFragment.editing);

        LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = yPrivaTroFragment.bottomBinding;
        if (layoutRecordEditBottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            // An unset bottomBinding throws only after save has already been updated.
            throw null;
        }
        QMUIButton btnDeleteFile = layoutRecordEditBottomBinding.btnDeleteFile;
        Intrinsics.checkNotNullExpressionValue(btnDeleteFile, "btnDeleteFile");
        // Unlike save, delete-file ignores the editing flag and depends on the position alone.
        ClickBinder.showIf(btnDeleteFile, position == 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
