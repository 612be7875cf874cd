/*
 * Typed access to the image preview layout's top bar and page pager. inflate builds the tree
 * detached and attaches it by hand if asked. bind resolves the two ids in order and throws with
 * the first one missing.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/** View binding of layout/activity_image_preview.xml. */
public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the views; bind is where their presence is checked.
   */
  public ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUITopBarLayout topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no XML layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when there is one, provides the root's layout params even though the view is not
    // attached yet.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id naming the view that was not found.
    missingId: {
      id = R.id.top_bar;
      // A view with this id that is not a QMUITopBarLayout makes the assignment throw
      // ClassCastException.
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager is looked up second, so it is reported only when the top bar exists.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only with both views found; the root must be a ConstraintLayout.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, topBar, viewPager);
    }
    // The resource name makes the crash message name the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
