/*
 * Typed access to the feedback layout's back icon, confirm view and three option checkboxes. bind
 * looks up each view by id in a fixed order and throws with the first missing id, so this class
 * and the layout file must change together. Only the parentless inflate exists here.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/activity_feedback.xml. */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final View btnSure;

  @NonNull
  public final CheckBox firstOptionCheck;

  @NonNull
  public final CheckBox secondOptionCheck;

  @NonNull
  public final CheckBox thirdOptionCheck;

  /**
   * The fields are final and set only here; the constructor checks nothing, and bind does the
   * checking.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull View btnSure, @NonNull CheckBox firstOptionCheck, @NonNull CheckBox secondOptionCheck,
      @NonNull CheckBox thirdOptionCheck) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.firstOptionCheck = firstOptionCheck;
    this.secondOptionCheck = secondOptionCheck;
    this.thirdOptionCheck = thirdOptionCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates without a parent, so the root's layout params from the XML are dropped. No
    // overload here accepts a parent.
    return bind(inflater.inflate(R.layout.activity_feedback, null, false));
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw, while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns null when no view below the root carries the id.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      // btnSure is typed as a plain View, so any kind of view with this id fits.
      View btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.first_option_check;
      // The lookups run in field order. A layout missing both the first and second checkbox
      // reports only the first.
      CheckBox firstOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionCheck == null) {
        break missingId;
      }

      id = R.id.second_option_check;
      CheckBox secondOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionCheck == null) {
        break missingId;
      }

      id = R.id.third_option_check;
      CheckBox thirdOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionCheck == null) {
        break missingId;
      }
      // Reached only when all five views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnBack, btnSure,
          firstOptionCheck, secondOptionCheck, thirdOptionCheck);
    }
    // getResourceName gives text of the form package:id/name, so the message names the missing
    // view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no catch, and a layout that lacks a view fails at bind
    // time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
