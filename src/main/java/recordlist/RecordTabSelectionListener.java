/*
 * Updates two buttons on the record list screen when a tab is selected; reselecting or leaving a
 * tab does nothing. The tab's zero-based position decides both buttons. The save button shows only
 * on the second tab and only while not selecting, and the delete-file button shows on the second
 * tab.
 */
package recordlist;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvenor.kreplacement.databinding.ActivityRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.layout.QMUIButton;

import common.ClickBinder;
import kotlin.jvm.internal.Intrinsics;

public final class RecordTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final RecordListActivity activity;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    public RecordTabSelectionListener(RecordListActivity recordListActivity) {
        this.activity = recordListActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Position is zero-based, so 1 is the second tab.
        int position = tab.getPosition();
        RecordListActivity recordListActivity = this.activity;
        ActivityRecordBinding activityRecordBinding = recordListActivity.binding;
        // With a null binding or bottomBinding, no view is touched and only
        // throwUninitializedPropertyAccessException is called with that field's name.
        if (activityRecordBinding != null) {
            ConstraintLayout constraintLayout = activityRecordBinding.btnSave;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "btnSave");
            // For example, position 1 with selecting false shows save. Position 1 with selecting
            // true, or position 0, hides it.
            ClickBinder.setVisible(constraintLayout, position == 1 && !recordListActivity.selecting);
            LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = recordListActivity.bottomBinding;
            if (layoutRecordEditBottomBinding != null) {
                QMUIButton qMUIButton = layoutRecordEditBottomBinding.btnDeleteFile;
                Intrinsics.checkNotNullExpressionValue(qMUIButton, "btnDeleteFile");
                // This button ignores selecting, so on tab 1 it stays visible in both modes, and
                // on any other tab it is hidden.
                ClickBinder.setVisible(qMUIButton, position == 1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
}
