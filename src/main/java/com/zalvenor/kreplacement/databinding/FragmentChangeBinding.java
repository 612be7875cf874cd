/*
 * Binds the change fragment layout, which is rooted at a NestedScrollView and holds an ad
 * container card plus receive and send image views. The inflate overloads build the tree and call
 * bind. bind looks up three children and reuses the root itself for the scroll view field.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/fragment_change.xml. */
public final class FragmentChangeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView btnReceive;

  @NonNull
  public final ImageView btnSend;

  /**
   * This field is never looked up by ID. bind passes the root for both this field and rootView, so
   * the two always refer to the same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public FragmentChangeBinding(@NonNull NestedScrollView rootView, @NonNull CardView adContainer,
      @NonNull ImageView btnReceive, @NonNull ImageView btnSend,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnReceive = btnReceive;
    this.btnSend = btnSend;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run ad_container, btn_receive, btn_send, and id holds the current one. A
    // break therefore leaves id naming the first view not found.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      ImageView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }
      // The root is cast to NestedScrollView twice, once per field. A root of any other type
      // throws ClassCastException here.
      return new FragmentChangeBinding((NestedScrollView) rootView, adContainer, btnReceive,
          btnSend, (NestedScrollView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
