/*
 * Gives direct access to the views of the fragment_transfer_code layout: two image views, five
 * text views and a nested ConstraintLayout under a ConstraintLayout root. Callers get an instance
 * from an inflate overload or by calling bind on an already inflated root. Every path goes through
 * bind, which resolves all eight children in a fixed order and throws on the first one it cannot
 * find. An instance therefore never holds a null view.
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

/** View binding of layout/fragment_transfer_code.xml. */
public final class FragmentTransferCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnInstall;

  @NonNull
  public final AppCompatTextView btnRefresh;

  /**
   * This is a separate ConstraintLayout found by id under the root. It is not the root itself,
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView textTitle;

  public FragmentTransferCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnInstall,
      @NonNull AppCompatTextView btnRefresh, @NonNull ConstraintLayout layoutContent,
      @NonNull AppCompatImageView qrCode, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInstall = btnInstall;
    this.btnRefresh = btnRefresh;
    this.layoutContent = layoutContent;
    this.qrCode = qrCode;
    this.text1 = text1;
    this.text3 = text3;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching happens below, so the return value is
    // always the inflated root.
    View root = inflater.inflate(R.layout.fragment_transfer_code, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every missing view. id is set before each
    // lookup, so after a break it names the view that failed. If both btn_back and qr_code are
    // absent, only btn_back is reported, because it is checked first.
    missingId: {
      id = R.id.btn_back;
      // The generic lookup returns whatever type the assignment expects. If the view with this id
      // has a different class, a ClassCastException is thrown here instead of the missing-view
      // error.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_install;
      AppCompatTextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      AppCompatTextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.qr_code;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so binding any other root type throws a
      // ClassCastException at this point.
      return new FragmentTransferCodeBinding((ConstraintLayout) rootView, btnBack, btnInstall,
          btnRefresh, layoutContent, qrCode, text1, text3, textTitle);
    }
    // For example, if text1 is found and text3 is not, id still holds R.id.text3. The message then
    // carries text3's full package:id/text3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
