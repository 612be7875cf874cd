/*
 * Holds typed references to the views of the item_image layout: a ConstraintLayout root, an
 * aspect-ratio container, a check box and an image. Both inflate overloads end in bind. bind looks
 * up each child by id and builds the binding only when all three are found, so every field is
 * non-null once an instance exists.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;

/** View binding of layout/item_image.xml. */
public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIAspectConstraintLayout aspectLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final QMUIRadiusImageView image;

  public ItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAspectConstraintLayout aspectLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull QMUIRadiusImageView image) {
    this.rootView = rootView;
    this.aspectLayout = aspectLayout;
    this.checkBox = checkBox;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take its layout parameters from parent; the
    // attach, if asked for, happens next. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was not
      // found; only the first missing view in this order is reported.
      id = R.id.aspect_layout;
      QMUIAspectConstraintLayout aspectLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemImageBinding((ConstraintLayout) rootView, aspectLayout, checkBox, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
