/*
 * Gives direct access to the views of the fragment_transfer_send layout: a Lottie animation view,
 * a QMUIButton, a RecyclerView and two text views under a ConstraintLayout root. Both inflate
 * overloads route through bind, and bind can also wrap a root inflated elsewhere. bind finds the
 * five children in a fixed order and throws at the first one it cannot find. It mirrors
 * FragmentTransferReceiveBinding field for field but is bound to its own layout.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/** View binding of layout/fragment_transfer_send.xml. */
public final class FragmentTransferSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final QMUIButton btnCancel;

  /**
   * This RecyclerView is found by the recycler_view id. The same id name appears in several of
   * these layouts, but each lookup runs only under this binding's own root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textProgress;

  @NonNull
  public final AppCompatTextView textState;

  public FragmentTransferSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull QMUIButton btnCancel,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textProgress,
      @NonNull AppCompatTextView textState) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
    this.textProgress = textProgress;
    this.textState = textState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, so the returned view is the layout root. The parent
    // still guides its layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_send, parent, false);
    // Requires a non-null parent whenever true is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferSendBinding bind(@NonNull View rootView) {
    int id;
    // The block's single exit gives one error path. id holds the view being sought, so a break
    // reports that view. Checks run animation_view, btn_cancel, recycler_view, text_progress,
    // text_state, and only the first absent one is named.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      id = R.id.text_progress;
      AppCompatTextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_state;
      AppCompatTextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }
      // The cast to ConstraintLayout fails with a ClassCastException if the root is of another
      // type.
      return new FragmentTransferSendBinding((ConstraintLayout) rootView, animationView, btnCancel,
          recyclerView, textProgress, textState);
    }
    // getResourceName yields a package:id/entry string. A missing text_progress, for instance,
    // ends the message with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
