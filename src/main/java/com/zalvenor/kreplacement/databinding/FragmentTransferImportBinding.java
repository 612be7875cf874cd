/*
 * Gives direct access to the views of the fragment_transfer_import layout: a CardView, a Lottie
 * animation view, a back image, two QMUIButtons, a RecyclerView and two text views under a
 * ConstraintLayout root. It has the most children of the transfer bindings shown here. Every way
 * of creating an instance runs bind, which resolves the eight children in a fixed order. bind
 * throws at the first absent view, so fields are never null.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/** View binding of layout/fragment_transfer_import.xml. */
public final class FragmentTransferImportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a CardView found by the ad_container id. Like every other field, its absence makes
   * bind throw, so the layout must always contain it.
   */
  @NonNull
  public final CardView adContainer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * btnCancel and btnDetail are both QMUIButtons but are found by separate ids, btn_cancel and
   * btn_detail. They are never the same view.
   */
  @NonNull
  public final QMUIButton btnCancel;

  @NonNull
  public final QMUIButton btnDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textFinish;

  @NonNull
  public final AppCompatTextView textTime;

  public FragmentTransferImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatImageView btnBack, @NonNull QMUIButton btnCancel,
      @NonNull QMUIButton btnDetail, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textFinish, @NonNull AppCompatTextView textTime) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDetail = btnDetail;
    this.recyclerView = recyclerView;
    this.textFinish = textFinish;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferImportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the branch below, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_transfer_import, parent, false);
    // addView is called on parent, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferImportBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup records which view is being sought. A break then carries that
    // id to the error path. Checks run in this order: ad_container, animation_view, btn_back,
    // btn_cancel, btn_detail, recycler_view, text_finish, text_time. If btn_cancel and btn_detail
    // are both absent, btn_cancel is reported.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.animation_view;
      // The generic lookup is assigned straight to the Lottie type. A view with this id but of a
      // different class therefore throws ClassCastException rather than the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      id = R.id.btn_detail;
      QMUIButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_finish;
      AppCompatTextView textFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFinish == null) {
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root. Any other root class throws a ClassCastException
      // here.
      return new FragmentTransferImportBinding((ConstraintLayout) rootView, adContainer,
          animationView, btnBack, btnCancel, btnDetail, recyclerView, textFinish, textTime);
    }
    // The int id is resolved to its full package:id/entry name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
