/*
 * Wraps the item_image_preview layout, whose root view is the only view bound. Both inflate
 * overloads pass through bind, which needs no lookup by id.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.csszx.swapout.R;

/** View binding of layout/item_image_preview.xml. */
public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView preview;

  public ItemImagePreviewBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; adding to it is left to the check below, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // The root itself is the preview, so rootView and preview are the same object; the cast throws
    // ClassCastException if the root is not an AppCompatImageView.
    return new ItemImagePreviewBinding((AppCompatImageView) rootView,
        (AppCompatImageView) rootView);
  }
}
