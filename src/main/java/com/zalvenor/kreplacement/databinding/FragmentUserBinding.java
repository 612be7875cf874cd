/*
 * Binds the user screen layout, whose root is a scrollable view. It holds the ad card, the
 * contact, version, feedback and save entries, and the two protocol text entries. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up each entry in a fixed order and
 * throws as soon as one is absent, naming its resource, so no field of a returned binding is null.
 * The root fills both rootView and scrollView.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allen.library.shape.ShapeTextView;
import com.csszx.swapout.R;

/** View binding of layout/fragment_user.xml. */
public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ShapeTextView itemContactUs;

  @NonNull
  public final ShapeTextView itemCurrentVersion;

  @NonNull
  public final ShapeTextView itemFeedBack;

  @NonNull
  public final AppCompatTextView itemPrivacyProtocol;

  @NonNull
  public final ShapeTextView itemSave;

  @NonNull
  public final AppCompatTextView itemUserProtocol;

  /**
   * Refers to the same NestedScrollView object as rootView. bind never searches for it separately.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public FragmentUserBinding(@NonNull NestedScrollView rootView, @NonNull CardView adContainer,
      @NonNull ShapeTextView itemContactUs, @NonNull ShapeTextView itemCurrentVersion,
      @NonNull ShapeTextView itemFeedBack, @NonNull AppCompatTextView itemPrivacyProtocol,
      @NonNull ShapeTextView itemSave, @NonNull AppCompatTextView itemUserProtocol,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemContactUs = itemContactUs;
    this.itemCurrentVersion = itemCurrentVersion;
    this.itemFeedBack = itemFeedBack;
    this.itemPrivacyProtocol = itemPrivacyProtocol;
    this.itemSave = itemSave;
    this.itemUserProtocol = itemUserProtocol;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params. The attachToParent
    // flag then decides whether the root is added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed. id always holds the ID of the most recent search, so a
    // break carries the missing view's ID out to the exception below. For example, a missing
    // item_feed_back leaves id equal to R.id.item_feed_back, and the earlier views that were found
    // are discarded.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.item_contact_us;
      ShapeTextView itemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUs == null) {
        break missingId;
      }

      id = R.id.item_current_version;
      ShapeTextView itemCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentVersion == null) {
        break missingId;
      }

      id = R.id.item_feed_back;
      ShapeTextView itemFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedBack == null) {
        break missingId;
      }

      id = R.id.item_privacy_protocol;
      AppCompatTextView itemPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.item_save;
      ShapeTextView itemSave = ViewBindings.findChildViewById(rootView, id);
      if (itemSave == null) {
        break missingId;
      }

      id = R.id.item_user_protocol;
      AppCompatTextView itemUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProtocol == null) {
        break missingId;
      }
      // The root is cast twice, once for rootView and once for scrollView, so both fields point at
      // one view. A root of any other type throws ClassCastException here.
      return new FragmentUserBinding((NestedScrollView) rootView, adContainer, itemContactUs,
          itemCurrentVersion, itemFeedBack, itemPrivacyProtocol, itemSave, itemUserProtocol,
          (NestedScrollView) rootView);
    }
    // This point is reached only through a break. The NullPointerException message ends with the
    // full resource name of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
