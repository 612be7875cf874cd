/*
 * Typed access to the flash light layout's root, back icon and switch text. inflate always builds
 * the tree detached and attaches it by hand afterwards. bind resolves both ids or throws with the
 * one that is missing.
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

/** View binding of layout/activity_flash_light.xml. */
public final class ActivityFlashLightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnSwitch;

  /**
   * Nothing is checked here; only bind verifies that the views exist.
   */
  public ActivityFlashLightBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnSwitch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSwitch = btnSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML layout params of the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; the addView below then attaches.
    View root = inflater.inflate(R.layout.activity_flash_light, parent, false);
    if (attachToParent) {
      // A caller that passes null with true gets a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashLightBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves id set to the id that failed, for the message below.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_switch;
      // The generic result is cast on assignment, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException.
      AppCompatTextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout.
      return new ActivityFlashLightBinding((ConstraintLayout) rootView, btnBack, btnSwitch);
    }
    // The message carries the full resource name, so the failing XML id can be read from the
    // crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
