/*
 * Gives direct access to the views of the fragment_transfer_media layout: two text views, a
 * RecyclerView and an included empty-state layout under a ConstraintLayout root. The included
 * layout is wrapped in its own LayoutEmptyContactBinding, so callers reach its inner views through
 * emptyLayout. Both inflate overloads end in bind, which checks the four children in a fixed order
 * and throws on the first absent one.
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
import com.csszx.swapout.R;

/** View binding of layout/fragment_transfer_media.xml. */
public final class FragmentTransferMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAll;

  /**
   * This field holds a nested binding, not a View. Its views belong to the included layout and are
   * reached through LayoutEmptyContactBinding's own fields.
   */
  @NonNull
  public final LayoutEmptyContactBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView selectedType;

  public FragmentTransferMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAll, @NonNull LayoutEmptyContactBinding emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView selectedType) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.selectedType = selectedType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the return is the inflated root. The branch below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_transfer_media, parent, false);
    // true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMediaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A break leaves it on the missing view, and with several
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.btn_all;
      AppCompatTextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // This is found as a plain View, since the included layout's root is then wrapped by its own
      // binding.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so bind here always gets a found
      // view. Any failure inside it is governed by LayoutEmptyContactBinding.bind, not by this
      // block.
      LayoutEmptyContactBinding binding_emptyLayout = LayoutEmptyContactBinding.bind(emptyLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_type;
      AppCompatTextView selectedType = ViewBindings.findChildViewById(rootView, id);
      if (selectedType == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so any other root class throws a ClassCastException.
      return new FragmentTransferMediaBinding((ConstraintLayout) rootView, btnAll,
          binding_emptyLayout, recyclerView, selectedType);
    }
    // For example, a missing selected_type ends the message with its package:id/selected_type
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
