/*
 * Binds the item_select_all layout: a ConstraintLayout root with a check box and four text views.
 * Either inflate overload builds the tree and calls bind. bind fetches the five children by id in
 * order and returns a binding only when all are present, so callers can use every field without
 * null checks.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/item_select_all.xml. */
public final class ItemSelectAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView title;

  public ItemSelectAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView text1, @NonNull TextView textFileSize,
      @NonNull TextView textNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text1 = text1;
    this.textFileSize = textFileSize;
    this.textNum = textNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root takes parent's layout parameters without being added;
    // the addView below adds it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so breaking out of the block leaves id naming the
      // first missing view. For example, if text_num is absent, the lookups of checkbox, text1 and
      // text_file_size have already succeeded and text_num is reported.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_file_size;
      TextView textFileSize = ViewBindings.findChildViewById(rootView, id);
      if (textFileSize == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemSelectAllBinding((ConstraintLayout) rootView, checkbox, text1, textFileSize,
          textNum, title);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
