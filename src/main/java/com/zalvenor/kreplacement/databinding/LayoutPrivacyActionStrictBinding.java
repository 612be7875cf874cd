/*
 * Binds the layout_privacy_action_strict layout: a LinearLayout root with an agree button text and
 * an agree check box. Both inflate overloads end in bind, which looks up both children by id and
 * returns a binding only when both are found.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/layout_privacy_action_strict.xml. */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView agreeButton;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  public LayoutPrivacyActionStrictBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView agreeButton, @NonNull AppCompatCheckBox agreeCheckBox) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreeCheckBox = agreeCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyActionStrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyActionStrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets layout parameters based on parent without being
    // added; the addView below attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_privacy_action_strict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyActionStrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run agree_button then agree_check_box, with id updated first each time, so a break
      // leaves id naming the first view not found.
      id = R.id.agree_button;
      AppCompatTextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agree_check_box;
      AppCompatCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutPrivacyActionStrictBinding((LinearLayout) rootView, agreeButton,
          agreeCheckBox);
    }
    // The message gives the missing view's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
