/*
 * Gives typed access to the item_result layout: a ConstraintLayout root holding a count text,
 * error and finish images, a tip text and a type text. inflate creates the view tree and hands it
 * to bind. bind resolves the five children by id in a fixed order and either returns a binding
 * with all of them or throws, so no field is ever null.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/item_result.xml. */
public final class ItemResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView errView;

  @NonNull
  public final AppCompatImageView finishView;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView type;

  public ItemResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView count,
      @NonNull AppCompatImageView errView, @NonNull AppCompatImageView finishView,
      @NonNull AppCompatTextView tip, @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.count = count;
    this.errView = errView;
    this.finishView = finishView;
    this.tip = tip;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets parent's layout parameters without being added twice;
    // a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single error path below, with id still
    // naming the view that was missing.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.err_view;
      AppCompatImageView errView = ViewBindings.findChildViewById(rootView, id);
      if (errView == null) {
        break missingId;
      }

      id = R.id.finish_view;
      AppCompatImageView finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      return new ItemResultBinding((ConstraintLayout) rootView, count, errView, finishView, tip,
          type);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view; only the first missing one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
