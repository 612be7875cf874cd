/*
 * Binds the layout_privacy_action_default layout: a LinearLayout root with an agree button text
 * and an agree indicator image. inflate builds the tree, and bind resolves both children by id.
 * bind returns a complete binding or throws a NullPointerException naming the first missing id.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/layout_privacy_action_default.xml. */
public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView agreeButton;

  @NonNull
  public final AppCompatImageView agreeIndicator;

  public LayoutPrivacyActionDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView agreeButton, @NonNull AppCompatImageView agreeIndicator) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreeIndicator = agreeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters while attachToRoot is false; addView below attaches the root
    // only on request and then requires parent non-null.
    View root = inflater.inflate(R.layout.layout_privacy_action_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // agree_button is checked first, so when both views are absent the error names agree_button;
      // id is set before each lookup for that reason.
      id = R.id.agree_button;
      AppCompatTextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agree_indicator;
      AppCompatImageView agreeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (agreeIndicator == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new LayoutPrivacyActionDefaultBinding((LinearLayout) rootView, agreeButton,
          agreeIndicator);
    }
    // The id is resolved to its resource name only on failure, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
