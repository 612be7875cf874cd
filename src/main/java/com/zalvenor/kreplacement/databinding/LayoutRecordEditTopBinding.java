/*
 * Binds the layout_record_edit_top layout, which is inflated directly into a caller's parent; that
 * parent then serves as the binding's root. bind resolves cancel and select-all texts, a
 * ConstraintLayout bar and a title text by id under the given view. It returns a binding only when
 * all four are found.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/layout_record_edit_top.xml. */
public final class LayoutRecordEditTopBinding implements ViewBinding {
  /**
   * A plain View, since the root is the parent passed to inflate, not a view of this layout's own
   * type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSelectAll;

  @NonNull
  public final ConstraintLayout editActionBarTop;

  @NonNull
  public final TextView tvTitle;

  public LayoutRecordEditTopBinding(@NonNull View rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnSelectAll, @NonNull ConstraintLayout editActionBarTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelectAll = btnSelectAll;
    this.editActionBarTop = editActionBarTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordEditTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the content to parent, which is why bind is given parent;
    // parent must therefore be non-null.
    inflater.inflate(R.layout.layout_record_edit_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRecordEditTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the first missing view, in the order
      // btn_cancel, btn_select_all, edit_action_bar_top, tv_title.
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      AppCompatTextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.edit_action_bar_top;
      ConstraintLayout editActionBarTop = ViewBindings.findChildViewById(rootView, id);
      if (editActionBarTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new LayoutRecordEditTopBinding(rootView, btnCancel, btnSelectAll, editActionBarTop,
          tvTitle);
    }
    // The missing id becomes its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
