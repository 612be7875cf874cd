/*
 * Binds the travel memo screen layout. The inflate overloads build the view tree and pass its root
 * to bind. bind finds the ad container, empty-state layout, memo list and memo count views, then
 * stores them with the root in one immutable holder. It checks the IDs in a fixed order and stops
 * at the first absent one, so a binding that is returned always has every field set. Callers show
 * the view returned by getRoot.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/fragment_travel_memo.xml. */
public final class FragmentTravelMemoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rcvMemoList;

  @NonNull
  public final AppCompatTextView tvMemoCount;

  public FragmentTravelMemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull LinearLayout layoutEmpty,
      @NonNull RecyclerView rcvMemoList, @NonNull AppCompatTextView tvMemoCount) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.layoutEmpty = layoutEmpty;
    this.rcvMemoList = rcvMemoList;
    this.tvMemoCount = tvMemoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and attaching
    // is done in the next step instead. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_travel_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelMemoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this block, id
    // names the view that was not found. For example, a missing layout_empty exits with id equal
    // to R.id.layout_empty.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_memo_list;
      RecyclerView rcvMemoList = ViewBindings.findChildViewById(rootView, id);
      if (rcvMemoList == null) {
        break missingId;
      }

      id = R.id.tv_memo_count;
      AppCompatTextView tvMemoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoCount == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentTravelMemoBinding((ConstraintLayout) rootView, flAdContainer, layoutEmpty,
          rcvMemoList, tvMemoCount);
    }
    // getResourceName turns the recorded ID into its full name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
