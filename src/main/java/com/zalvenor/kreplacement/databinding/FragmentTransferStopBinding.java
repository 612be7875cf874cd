/*
 * Gives direct access to the views of the fragment_transfer_stop layout: a back image, a
 * QMUIButton, a RecyclerView and a text view under a ConstraintLayout root. Callers create an
 * instance through either inflate overload or by calling bind on an already inflated root. bind
 * resolves the four children in a fixed order and throws on the first absent one. An instance
 * therefore always holds all four views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/** View binding of layout/fragment_transfer_stop.xml. */
public final class FragmentTransferStopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * This is a QMUIButton. A view with the btn_cancel id but of another class throws a
   * ClassCastException during bind.
   */
  @NonNull
  public final QMUIButton btnCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textTip;

  public FragmentTransferStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull QMUIButton btnCancel,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView below means the inflated
    // root, not the parent, is always what gets bound.
    View root = inflater.inflate(R.layout.fragment_transfer_stop, parent, false);
    // A true flag needs a non-null parent, since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferStopBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the missing view's id for the message.
    // With btn_back and text_tip both absent, only btn_back is reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_tip;
      AppCompatTextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of any other type throws here.
      return new FragmentTransferStopBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          recyclerView, textTip);
    }
    // For example, if text_tip is absent, the message ends with its package:id/text_tip resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
