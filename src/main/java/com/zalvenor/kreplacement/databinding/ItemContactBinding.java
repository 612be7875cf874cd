/*
 * Binds a contact row with a checkbox, a name label and a phone label. Unlike the other bindings
 * here, it has one inflate overload and no bind method. The private constructor reads each child
 * with findViewById and stores the result as found, without throwing for a missing ID.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.csszx.swapout.R;

/** View binding of layout/item_contact.xml. */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textPhone;

  /**
   * The root is cast directly to LinearLayoutCompat, and each child is fetched with the root's own
   * findViewById.
   */
  private ItemContactBinding(@NonNull View root) {
    this.rootView = (LinearLayoutCompat) root;
    this.checkbox = root.findViewById(R.id.checkbox);
    this.textName = root.findViewById(R.id.text_name);
    this.textPhone = root.findViewById(R.id.text_phone);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed straight to the inflater, so the inflater itself does any attaching
    // instead of a separate addView call.
    return new ItemContactBinding(inflater.inflate(R.layout.item_contact, parent, attachToParent));
  }
}
