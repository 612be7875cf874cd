/*
 * Binds the APK selection fragment layout: btn_all, btn_back and btn_next controls, a btn_sort row
 * with its iv_sort icon, an index bar, a side hint text, a RecyclerView and an included
 * empty-state view. The inflate overloads build the tree and call bind, which finds each child
 * under the root in a fixed order. The empty-state view is wrapped in its own
 * LayoutEmptyContactBinding, so this binding exposes it as a nested binding rather than a plain
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;
import com.zalvenor.kreplacement.views.IndexBar;

/** View binding of layout/fragment_select_apk.xml. */
public final class FragmentSelectApkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAll;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final LinearLayout btnSort;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final AppCompatImageView ivSort;

  /**
   * Holds a nested binding, not a View. bind wraps the view found under layout_empty by calling
   * LayoutEmptyContactBinding.bind on it.
   */
  @NonNull
  public final LayoutEmptyContactBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sideHint;

  /**
   * This constructor stores its arguments unchecked. layoutEmpty must already be a binding, so a
   * caller using the constructor directly has to bind the included view itself.
   */
  public FragmentSelectApkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAll, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnNext, @NonNull LinearLayout btnSort, @NonNull IndexBar indexBar,
      @NonNull AppCompatImageView ivSort, @NonNull LayoutEmptyContactBinding layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView sideHint) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSort = btnSort;
    this.indexBar = indexBar;
    this.ivSort = ivSort;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.sideHint = sideHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectApkBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order btn_all, btn_back, btn_next, btn_sort, index_bar, iv_sort,
    // layout_empty, recycler_view, side_hint. id is set before each one, so a break reports the
    // first view missing in that order.
    missingId: {
      id = R.id.btn_all;
      AppCompatTextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      LinearLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View because its children are resolved by the nested binding in the
      // next step.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // This call runs inside the labeled block, before recycler_view and side_hint are checked.
      // An exception from it propagates straight out of bind instead of reaching the throw below.
      LayoutEmptyContactBinding binding_layoutEmpty = LayoutEmptyContactBinding.bind(layoutEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_hint;
      AppCompatTextView sideHint = ViewBindings.findChildViewById(rootView, id);
      if (sideHint == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout. The binding receives the nested binding for
      // layoutEmpty, not the raw view found above.
      return new FragmentSelectApkBinding((ConstraintLayout) rootView, btnAll, btnBack, btnNext,
          btnSort, indexBar, ivSort, binding_layoutEmpty, recyclerView, sideHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
