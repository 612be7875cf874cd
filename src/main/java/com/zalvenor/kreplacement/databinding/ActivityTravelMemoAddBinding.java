/*
 * Holds the travel memo add layout's root with its title and content inputs, back icon and save
 * label. The only entry point is the one-argument inflate, which inflates without a parent and
 * hands the root to the private constructor. That constructor fills each field through
 * findViewById on the root, so there is no bind step.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.csszx.swapout.R;

/** View binding of layout/activity_travel_memo_add.xml. */
public final class ActivityTravelMemoAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  private ActivityTravelMemoAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.etContent = rootView.findViewById(R.id.et_content);
    this.etTitle = rootView.findViewById(R.id.et_title);
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.tvSave = rootView.findViewById(R.id.tv_save);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelMemoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // layout_ attributes take effect only once a container adds it.
    View root = inflater.inflate(R.layout.activity_travel_memo_add, null, false);
    // The layout's root element must be a LinearLayout for this cast to succeed.
    return new ActivityTravelMemoAddBinding((LinearLayout) root);
  }
}
