/*
 * Gives direct access to the views of the fragment_transfer_contacts layout: a RecyclerView, two
 * text views and an IndexBar under a ConstraintLayout root. Both inflate overloads delegate to
 * bind. bind finds the four children by id in a fixed order and throws, naming the first absent
 * one. A constructed instance always holds all four views.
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
import com.zalvenor.kreplacement.views.IndexBar;

/** View binding of layout/fragment_transfer_contacts.xml. */
public final class FragmentTransferContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAll;

  /**
   * This field has the program's own IndexBar type. The lookup in bind assigns to it directly, so
   * a view with this id but of another class would fail with a ClassCastException.
   */
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sideHint;

  public FragmentTransferContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAll, @NonNull IndexBar indexBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView sideHint) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.sideHint = sideHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflated root is what is returned. The optional attach
    // below is the only place the parent gains a child.
    View root = inflater.inflate(R.layout.fragment_transfer_contacts, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferContactsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps straight to the error path. id keeps the id of the lookup
    // that returned null. With btn_all and side_hint both absent, the message names btn_all, since
    // lookups stop at the first failure.
    missingId: {
      id = R.id.btn_all;
      AppCompatTextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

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
      // Casting the root to ConstraintLayout assumes the layout's root has that type. Any other
      // root class throws here.
      return new FragmentTransferContactsBinding((ConstraintLayout) rootView, btnAll, indexBar,
          recyclerView, sideHint);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
