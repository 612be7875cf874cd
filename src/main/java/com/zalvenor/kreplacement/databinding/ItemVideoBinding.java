/*
 * Binds the item_video layout: a ConstraintLayout root holding an aspect-ratio container, a check
 * box, an image and a duration text. Both inflate overloads pass the new tree to bind. bind
 * resolves the four children by id in a fixed order and builds the binding only when every one is
 * present, so no field is ever null.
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
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;

/** View binding of layout/item_video.xml. */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIAspectConstraintLayout aspectLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView tvDuration;

  public ItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAspectConstraintLayout aspectLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatImageView image, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.aspectLayout = aspectLayout;
    this.checkBox = checkBox;
    this.image = image;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters; the
    // optional addView then attaches it, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so a break leaves it on the first view not found, in the
    // order aspect_layout, check_box, image, tv_duration.
    missingId: {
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
      // Here the image is looked up as a plain AppCompatImageView, while the item_image binding
      // types its image as QMUIRadiusImageView.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      return new ItemVideoBinding((ConstraintLayout) rootView, aspectLayout, checkBox, image,
          tvDuration);
    }
    // On failure, the id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
