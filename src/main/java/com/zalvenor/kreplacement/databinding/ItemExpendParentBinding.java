/*
 * Binds an expandable group header row with an expand icon, a checkbox, and name and count labels.
 * The inflate overloads inflate the row and pass its root to bind. bind finds the four children in
 * a fixed order and throws on the first missing one, naming its resource, so a returned binding
 * has no null field.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/item_expend_parent.xml. */
public final class ItemExpendParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnExpend;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  public ItemExpendParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnExpend, @NonNull AppCompatCheckBox checkbox,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.btnExpend = btnExpend;
    this.checkbox = checkbox;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpendParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpendParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params at inflation. Attaching is done explicitly
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expend_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpendParentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the failed ID in it. For example, if
    // btn_expend is missing, the block exits at once with id equal to R.id.btn_expend, and no
    // other view is searched.
    missingId: {
      id = R.id.btn_expend;
      AppCompatImageView btnExpend = ViewBindings.findChildViewById(rootView, id);
      if (btnExpend == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemExpendParentBinding((ConstraintLayout) rootView, btnExpend, checkbox, textName,
          textNum);
    }
    // getResourceName maps the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
