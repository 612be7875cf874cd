/*
 * Binds the record screen layout. It holds an edit image, a save button, a content area, a tab
 * strip and a ViewPager2. The inflate overloads build the tree and call bind. bind resolves each
 * child view by ID in a fixed order and throws on the first one it cannot find, so every field of
 * a returned instance is non-null. How the tab strip and pager are linked is left to the callers
 * that use these fields.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.allen.library.shape.ShapeConstraintLayout;
import com.csszx.swapout.R;
import com.zalvenor.kreplacement.views.SkinTabLayout;

/** View binding of layout/fragment_yreplacement_record.xml. */
public final class FragmentYreplacementRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ShapeConstraintLayout btnSave;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final SkinTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentYreplacementRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEdit, @NonNull ShapeConstraintLayout btnSave,
      @NonNull ConstraintLayout contentView, @NonNull SkinTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYreplacementRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYreplacementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater compute layout params from it
    // without attaching. Attaching happens only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_yreplacement_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYreplacementRecordBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path. Because id is set before
    // each search, it names the view that failed. For example, if tab_layout is absent, btn_edit,
    // btn_save and content_view were already found, and id equals R.id.tab_layout.
    missingId: {
      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ShapeConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SkinTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentYreplacementRecordBinding((ConstraintLayout) rootView, btnEdit, btnSave,
          contentView, tabLayout, viewPager);
    }
    // getResourceName converts the missing ID into its package:type/entry name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
