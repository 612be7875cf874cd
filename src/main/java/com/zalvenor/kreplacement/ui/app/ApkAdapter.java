/*
 * Feeds a RecyclerView a single list that mixes letter section headers with app rows. The shared
 * DIFF_CALLBACK tells DiffUtil that headers match by letter and apps match by package name. Which
 * apps are checked is kept in selectedItems, which this adapter owns and reads at bind time to set
 * each app row's checkbox. A partial rebind with payload 101 refreshes only that checkbox. Holders
 * are built by looking up each required child view by hand, and a missing child throws a
 * NullPointerException that names its ID.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.ItemAppBinding;
import com.zalvenor.kreplacement.databinding.ItemAppTitleBinding;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import errors.UnsupportedItemException;

import app.apk.AppInfo;
import app.apk.AppItem;
import app.apk.HeaderItem;
import app.apk.ListItem;

import app.transfer2.TransferAppFragmentHolder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class ApkAdapter
        extends ListAdapter<ListItem, ApkAdapter.BaseApkInfoViewHolder> {

    /**
     * A header and an app row never count as the same item, and neither does any other pair of
     * types, so DiffUtil removes the old row and inserts the new one instead of rebinding it.
     */
    public static final DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {

            if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
                return Objects.equals(((HeaderItem) oldItem).letter, ((HeaderItem) newItem).letter);
            }

            if (oldItem instanceof AppItem && newItem instanceof AppItem) {
                return Objects.equals(
                        ((AppItem) oldItem).info.packageName,
                        ((AppItem) newItem).info.packageName
                );
            }

            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {

            // Headers compare letter and count, so a header whose count changed is rebound.
            if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
                return Objects.equals(oldItem, newItem);
            }

            if (oldItem instanceof AppItem && newItem instanceof AppItem) {
                // App rows match in content only when AppInfo.equals holds; otherwise the row gets
                // a full rebind through the two-argument onBindViewHolder.
                return Objects.equals(
                        ((AppItem) oldItem).info,
                        ((AppItem) newItem).info
                );
            }

            return false;
        }
    };

    public final Context context;

    public final TransferAppFragmentHolder fragmentHolder;

    /**
     * This class only reads the set, to choose each app row's checkbox state. Lookups use AppInfo
     * equality and hashing, and the LinkedHashSet keeps the order in which entries were added.
     */
    public final LinkedHashSet<AppInfo> selectedItems;

    public ApkAdapter(Context context,
                      TransferAppFragmentHolder fragmentHolder) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.fragmentHolder = fragmentHolder;
        selectedItems = new LinkedHashSet<>();
    }

    // View types: 10 for section headers, 11 for apps
    @Override
    public int getItemViewType(int position) {

        ListItem item = getItem(position);

        if (item instanceof HeaderItem) {
            return 10;
        } else if (item instanceof AppItem) {
            return 11;
        } else {
            // Only HeaderItem and AppItem can be shown; any other ListItem subtype makes layout
            // fail here.
            throw new UnsupportedItemException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseApkInfoViewHolder holder, int position) {

        // Headers always get false, since only an AppItem's info is looked up in selectedItems.
        boolean selected = false;
        ListItem item1 = getItem(position);
        if (item1 instanceof AppItem) {
            selected = selectedItems.contains(((AppItem) item1).info);
        }
        holder.bind(getItem(position), context.getPackageManager(), selected, fragmentHolder);
    }

    @Override
    public BaseApkInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 10) {
            // The view is inflated against the parent so its layout params apply, with
            // attachToRoot false because RecyclerView attaches the holder itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_title, parent, false);
            // id always holds the view currently being looked up, so the error names the first one
            // missing; for example, if divider exists but text_letter does not, the message names
            // text_letter.
            int id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                id = R.id.text_letter;
                TextView textLetter = ViewBindings.findChildViewById(view, R.id.text_letter);
                if (textLetter != null) {
                    id = R.id.text_num;
                    AppCompatTextView textNum = ViewBindings.findChildViewById(view, R.id.text_num);
                    if (textNum != null) {
                        // The cast requires the root of item_app_title to be a ConstraintLayout;
                        // any other root type throws ClassCastException.
                        ItemAppTitleBinding binding = new ItemAppTitleBinding((ConstraintLayout) view, divider,
                                textLetter, textNum);
                        return new ApkTitleViewHolder(binding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == 11) {
            return createContentViewHolder(parent);
        } else {
            // getItemViewType only returns 10 or 11, so this fallback to an app row is not reached
            // by items that pass that method.
            return createContentViewHolder(parent);
        }
    }

    /**
     * Static, so it can build an app row holder without an adapter instance. It uses the same id
     * tracking as the header path, and it requires the layout root to be a LinearLayoutCompat.
     */
    public static @NonNull ApkContentViewHolder createContentViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        int id = R.id.checkbox;
        AppCompatCheckBox checkbox = ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            id = R.id.image;
            QMUIRadiusImageView image = ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                id = R.id.text_app_name;
                AppCompatTextView textAppName = ViewBindings.findChildViewById(view, R.id.text_app_name);
                if (textAppName != null) {
                    id = R.id.tv_app_size;
                    // tv_app_size is required but looked up again when binding
                    if (ViewBindings.<TextView>findChildViewById(view, R.id.tv_app_size) != null) {
                        ItemAppBinding binding = new ItemAppBinding((LinearLayoutCompat) view, checkbox, image,
                                textAppName);
                        return new ApkContentViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseApkInfoViewHolder holder, int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            // With no payloads, RecyclerView's default forwards to the two-argument
            // onBindViewHolder, which does a full bind.
            super.onBindViewHolder(holder, position, payloads);
        } else {

            ListItem item = getItem(position);
            // The payload must be the Integer 101 to match; for example, a Long 101 fails
            // Objects.equals and falls through to a full bind. Each payload that does not match
            // causes its own full bind.
            for (Object payload : payloads) {
                // Payload 101 refreshes only the selection state of an app item
                if (Objects.equals(payload, 101) && item instanceof AppItem) {
                    holder.bindSelection(item, selectedItems.contains(((AppItem) item).info), fragmentHolder);
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        }
    }

    /**
     * Subclasses must implement bind. bindSelection does nothing by default, so a selection-only
     * payload has no effect on a holder that does not override it.
     */
    public abstract static class BaseApkInfoViewHolder
            extends RecyclerView.ViewHolder {

        public BaseApkInfoViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(ListItem item,
                                  PackageManager pm,
                                  boolean checked,
                                  TransferAppFragmentHolder adapterCallback);

        public void bindSelection(ListItem item, boolean checked, TransferAppFragmentHolder adapterCallback) {

        }
    }

}
