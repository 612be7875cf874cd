/*
 * Binds the layout_record_edit_bottom layout, whose views are inflated straight into a given
 * parent, so the parent is the root this binding reports. inflate attaches the views and then
 * binds parent. bind finds two buttons and a ConstraintLayout bar by id under whatever view it is
 * given.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/** View binding of layout/layout_record_edit_bottom.xml. */
public final class LayoutRecordEditBottomBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were added to.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final QMUIButton btnDeleteFile;

  @NonNull
  public final QMUIButton btnDeleteRecord;

  @NonNull
  public final ConstraintLayout editActionBarBottom;

  public LayoutRecordEditBottomBinding(@NonNull View rootView, @NonNull QMUIButton btnDeleteFile,
      @NonNull QMUIButton btnDeleteRecord, @NonNull ConstraintLayout editActionBarBottom) {
    this.rootView = rootView;
    this.btnDeleteFile = btnDeleteFile;
    this.btnDeleteRecord = btnDeleteRecord;
    this.editActionBarBottom = editActionBarBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attaching during inflation adds the layout's content to parent, so the following bind
    // searches parent; there is no overload without a parent.
    inflater.inflate(R.layout.layout_record_edit_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRecordEditBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete_file;
      QMUIButton btnDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFile == null) {
        break missingId;
      }

      id = R.id.btn_delete_record;
      QMUIButton btnDeleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRecord == null) {
        break missingId;
      }

      id = R.id.edit_action_bar_bottom;
      ConstraintLayout editActionBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (editActionBarBottom == null) {
        break missingId;
      }
      // rootView is kept uncast, so any view that contains these three ids can be bound.
      return new LayoutRecordEditBottomBinding(rootView, btnDeleteFile, btnDeleteRecord,
          editActionBarBottom);
    }
    // Reports by resource name the first missing id, in the order btn_delete_file,
    // btn_delete_record, edit_action_bar_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
