/*
 * Binds an app package list item that has a checkbox, a rounded icon, and name and size text. The
 * inflate overloads inflate the layout and pass the root to bind. bind fetches the four child
 * views in a fixed order and throws on the first missing one, so a returned binding never has a
 * null field.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** View binding of layout/item_apk.xml. */
public final class ItemApkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final AppCompatTextView textAppName;

  @NonNull
  public final AppCompatTextView textAppSize;

  public ItemApkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull QMUIRadiusImageView image, @NonNull AppCompatTextView textAppName,
      @NonNull AppCompatTextView textAppSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.textAppName = textAppName;
    this.textAppSize = textAppSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. When
    // attachToParent is true, parent must be non-null, because it is then used for addView.
    View root = inflater.inflate(R.layout.item_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break exits with the ID of the view that was not
    // found. For example, if text_app_size is absent, the first three views are found, and the
    // message then names text_app_size.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      AppCompatTextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_app_size;
      AppCompatTextView textAppSize = ViewBindings.findChildViewById(rootView, id);
      if (textAppSize == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemApkBinding((ConstraintLayout) rootView, checkbox, image, textAppName,
          textAppSize);
    }
    // The exception message is built from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
