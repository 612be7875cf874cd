/*
 * Binds the share device layout, exposing its back image and share text view as typed fields. The
 * inflate overloads create the view tree and pass it to bind. bind looks up btn_back and then
 * btn_share under the root, and either returns a fully populated binding or throws naming the
 * first child it could not find.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/activity_share_device.xml. */
public final class ActivityShareDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnShare;

  /**
   * This constructor is public so a caller that already holds the views can build a binding
   * without bind. The arguments are stored as given and are not checked against the annotations.
   */
  public ActivityShareDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnShare) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the shared throw, with id still holding
    // the ID that was being searched for.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_share;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      // Reached only when both lookups succeeded. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityShareDeviceBinding((ConstraintLayout) rootView, btnBack, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
