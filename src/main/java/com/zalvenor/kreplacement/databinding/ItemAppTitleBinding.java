/*
 * Binds a section header row holding a divider, a letter label and a count label. The inflate
 * overloads inflate the row and call bind. bind finds the three children by ID in order and
 * throws, naming the first one that is missing, so a returned binding has no null field.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;

/** View binding of layout/item_app_title.xml. */
public final class ItemAppTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textLetter;

  @NonNull
  public final AppCompatTextView textNum;

  public ItemAppTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView textLetter, @NonNull AppCompatTextView textNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.textLetter = textLetter;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent only for layout params. It is added to parent afterwards,
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_app_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppTitleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up, so a break exits with the ID that was not
    // found. For example, if text_num is absent, id equals R.id.text_num.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_letter;
      TextView textLetter = ViewBindings.findChildViewById(rootView, id);
      if (textLetter == null) {
        break missingId;
      }

      id = R.id.text_num;
      AppCompatTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAppTitleBinding((ConstraintLayout) rootView, divider, textLetter, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
