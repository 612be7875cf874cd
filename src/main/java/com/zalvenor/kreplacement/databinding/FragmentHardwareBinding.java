/*
 * Binds the hardware fragment layout, a ScrollView holding five ShapeConstraintLayout children,
 * cl1 through cl5, and an ad card. The inflate overloads create the tree and hand it to bind,
 * which requires all six children under the root. The constructor keeps them in final fields so
 * callers work with typed views instead of IDs.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allen.library.shape.ShapeConstraintLayout;
import com.csszx.swapout.R;

/** View binding of layout/fragment_hardware.xml. */
public final class FragmentHardwareBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout cl1;

  @NonNull
  public final ShapeConstraintLayout cl2;

  @NonNull
  public final ShapeConstraintLayout cl3;

  @NonNull
  public final ShapeConstraintLayout cl4;

  @NonNull
  public final ShapeConstraintLayout cl5;

  @NonNull
  public final CardView cvAd;

  /**
   * Public and unchecked: the arguments are stored exactly as passed, in the same order bind
   * supplies them.
   */
  public FragmentHardwareBinding(@NonNull ScrollView rootView, @NonNull ShapeConstraintLayout cl1,
      @NonNull ShapeConstraintLayout cl2, @NonNull ShapeConstraintLayout cl3,
      @NonNull ShapeConstraintLayout cl4, @NonNull ShapeConstraintLayout cl5,
      @NonNull CardView cvAd) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cvAd = cvAd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hardware, parent, false);
    // attachToParent true needs a non-null parent, because the root is added to it directly before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardwareBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in fixed order, cl_1 to cl_5 and then cv_ad, and each sets id first. If
    // cl_3 is missing, the break comes after cl_1 and cl_2 succeed, and the message names cl_3
    // whatever else is absent.
    missingId: {
      id = R.id.cl_1;
      ShapeConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ShapeConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ShapeConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_4;
      ShapeConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl_5;
      ShapeConstraintLayout cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      id = R.id.cv_ad;
      CardView cvAd = ViewBindings.findChildViewById(rootView, id);
      if (cvAd == null) {
        break missingId;
      }
      // The root must be a ScrollView; the cast throws ClassCastException for any other root type.
      return new FragmentHardwareBinding((ScrollView) rootView, cl1, cl2, cl3, cl4, cl5, cvAd);
    }
    // Reached only by a break, so id is always one of the six IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
