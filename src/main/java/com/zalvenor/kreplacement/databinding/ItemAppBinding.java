/*
 * Binds an app list row whose root is a LinearLayoutCompat, holding a checkbox, a rounded icon and
 * a name label. The inflate overloads build the row and call bind. bind looks each child up in a
 * fixed order and throws with the missing resource's name on the first gap, so all fields of a
 * returned binding are non-null.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** View binding of layout/item_app.xml. */
public final class ItemAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final AppCompatTextView textAppName;

  public ItemAppBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull QMUIRadiusImageView image, @NonNull AppCompatTextView textAppName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.textAppName = textAppName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. The row is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that a break out of this block carries the failed ID.
    // For example, a missing image leaves id equal to R.id.image.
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
      // The cast throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new ItemAppBinding((LinearLayoutCompat) rootView, checkbox, image, textAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
