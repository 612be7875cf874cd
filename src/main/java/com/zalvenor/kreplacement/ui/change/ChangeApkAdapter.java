/*
 * Shows installed apps as a RecyclerView list of HeaderItem and AppItem rows, diffed by
 * diffCallback. A full bind fills the name, size, icon, checkbox and row click for app rows, and
 * gives header rows nothing. Checked state comes from whether an item's appInfo is in
 * selectedItems. The payload bind can refresh only the checkbox when it receives the payload 101.
 * ApkInfoViewHolder owns each row's binding and re-creates the checkbox listener on every bind.
 */
package com.zalvenor.kreplacement.ui.change;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.apk.AppItem;
import app.apk.HeaderItem;
import app.apk.ListItem;

import change.ApkAdapterCallback;

import com.zalvenor.kreplacement.databinding.ItemApkBinding;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import common.ClickBinder;
import util.PathConstants;

import kotlin.jvm.internal.Intrinsics;

import app.ui.selection.SelectionListener;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

public final class ChangeApkAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            ListItem oldItem = (ListItem) oldObject;
            ListItem newItem = (ListItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two headers with unequal titles fall through to the AppItem test, which fails, so
            // the result is false.
            if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
                if (Intrinsics.areEqual(((HeaderItem) oldItem).title, ((HeaderItem) newItem).title)) {
                    return true;
                }
            }
            if (oldItem instanceof AppItem && newItem instanceof AppItem) {
                if (Intrinsics.areEqual(((AppItem) oldItem).appInfo, ((AppItem) newItem).appInfo)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            ListItem oldItem = (ListItem) oldObject;
            ListItem newItem = (ListItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
                if (Intrinsics.areEqual(((HeaderItem) oldItem).title, ((HeaderItem) newItem).title)) {
                    return true;
                }
            }
            // Items are the same only when both are headers with equal titles or both are apps
            // with equal package names. A header paired with an app returns false.
            return oldItem instanceof AppItem && newItem instanceof AppItem
                    && Intrinsics.areEqual(((AppItem) oldItem).appInfo.packageName, ((AppItem) newItem).appInfo.packageName);
        }
    };
    public final Context context;
    public final ApkAdapterCallback adapterCallback;
    /**
     * Holds appInfo objects, not AppItems, so lookups use appInfo equality. The linked set keeps
     * selections in insertion order.
     */
    public final LinkedHashSet selectedItems;

    public ChangeApkAdapter(Context context, ApkAdapterCallback adapterCallback) {
        // The adapter starts with an empty list, and diffCallback decides which rows change when
        // ListAdapter gets a new list.
        super(diffCallback);
        this.context = context;
        this.adapterCallback = adapterCallback;
        this.selectedItems = new LinkedHashSet();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            ApkInfoViewHolder apkInfoViewHolder = (ApkInfoViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(apkInfoViewHolder, "holder");
            ListItem listItem = (ListItem) getItem(position);
            boolean checked = false;
            // checked is true only for an AppItem whose appInfo is in selectedItems. Headers are
            // always unchecked.
            if ((listItem instanceof AppItem) && this.selectedItems.contains(((AppItem) listItem).appInfo)) {
                checked = true;
            }
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            ListItem listItem2 = (ListItem) item;
            PackageManager packageManager = this.context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
            ApkAdapterCallback apkAdapterCallback = this.adapterCallback;
            Intrinsics.checkNotNullParameter(apkAdapterCallback, "adapterCallback");
            // Only AppItem rows are filled. A HeaderItem row gets no text, icon or click handler
            // from this method.
            if (listItem2 instanceof AppItem) {
                ItemApkBinding itemApkBinding = apkInfoViewHolder.binding;
                itemApkBinding.textAppName.setText(((AppItem) listItem2).appInfo.name);
                String sizeText = units.SizeFormatter.formatSize(((AppItem) listItem2).appInfo.size);
                AppCompatTextView appCompatTextView = itemApkBinding.textAppSize;
                appCompatTextView.setText(sizeText);
                QMUIRadiusImageView qMUIRadiusImageView = itemApkBinding.image;
                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "image");
                try {
                    // The icon is read live from PackageManager by package name. A package that is
                    // no longer installed throws NameNotFoundException, which is handled below.
                    PackageItemInfo applicationInfo = packageManager.getApplicationInfo(((AppItem) listItem2).appInfo.packageName, 0);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                    Drawable drawableLoadIcon = applicationInfo.loadIcon(packageManager);
                    ImageLoader imageLoader = Coil.imageLoader(qMUIRadiusImageView.getContext());
                    ImageRequest.Builder builder = new ImageRequest.Builder(qMUIRadiusImageView.getContext());
                    builder.data(drawableLoadIcon);
                    builder.target(qMUIRadiusImageView);
                    String path = PathConstants.path;
                    // bg_error serves both as the placeholder while Coil loads and as the result
                    // on error, so a recycled row does not keep the previous app's icon during
                    // loading.
                    builder.placeholder(R.drawable.bg_error);
                    builder.error(R.drawable.bg_error);
                    ImageRequest request = builder.build();
                    imageLoader.enqueue(request);
                } catch (PackageManager.NameNotFoundException gone) {
                    // The app is gone: its row shows the error icon, not an earlier request's.
                    CoilUtils.dispose(qMUIRadiusImageView);
                    qMUIRadiusImageView.setImageResource(R.drawable.bg_error);
                }
                // bind clears the old checkbox listener, sets checked and then attaches a new
                // SelectionListener for this item.
                apkInfoViewHolder.bind(listItem2, checked, apkAdapterCallback);
                ConstraintLayout root = itemApkBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ClickBinder.setOnClick(root, new ApkToggleClick(apkInfoViewHolder));
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked one, is rethrown unwrapped, so callers see its
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row uses item_apk whatever the viewType, so header rows are inflated with the app
        // layout too.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_apk, viewGroup, false);
        // missingId is moved forward before each lookup, so the exception names the first absent
        // child. For example, with no image view the chain stops with missingId set to R.id.image.
        int missingId = R.id.checkbox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, R.id.checkbox);
        if (appCompatCheckBox != null) {
            missingId = R.id.divider2;
            // divider2 must exist, but it is not kept in the binding.
            View childViewById = ViewBindings.findChildViewById(viewInflate, R.id.divider2);
            if (childViewById != null) {
                missingId = R.id.image;
                QMUIRadiusImageView qMUIRadiusImageView = (QMUIRadiusImageView) ViewBindings.findChildViewById(viewInflate, R.id.image);
                if (qMUIRadiusImageView != null) {
                    missingId = R.id.text_app_name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.text_app_name);
                    if (appCompatTextView != null) {
                        missingId = R.id.text_app_size;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.text_app_size);
                        if (appCompatTextView2 != null) {
                            return new ApkInfoViewHolder(new ItemApkBinding((ConstraintLayout) viewInflate, appCompatCheckBox, qMUIRadiusImageView, appCompatTextView, appCompatTextView2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        ApkInfoViewHolder apkInfoViewHolder = (ApkInfoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(apkInfoViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payloads the call goes to super, which in RecyclerView.Adapter runs the full
        // two-argument bind above.
        if (list.isEmpty()) {
            super.onBindViewHolder(apkInfoViewHolder, position, list);
            return;
        }
        ListItem listItem = (ListItem) getItem(position);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each payload equal to Integer 101 on an app row rebinds only the checkbox. Any other
            // payload, or 101 on a header, runs a full bind through super, once per such payload.
            if (Intrinsics.areEqual(it.next(), 101) && (listItem instanceof AppItem)) {
                apkInfoViewHolder.bind(listItem, this.selectedItems.contains(((AppItem) listItem).appInfo), this.adapterCallback);
            } else {
                super.onBindViewHolder(apkInfoViewHolder, position, list);
            }
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }

    /**
     * Holds the ItemApkBinding for one row. The adapter fills the text and icon, while this holder
     * manages only the checkbox.
     */
    public static final class ApkInfoViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ItemApkBinding binding;

        public ApkInfoViewHolder(ItemApkBinding itemApkBinding) {
            super(itemApkBinding.getRoot());
            this.binding = itemApkBinding;
        }

        public final void bind(ListItem listItem, boolean checked, ApkAdapterCallback apkAdapterCallback) {
            Intrinsics.checkNotNullParameter(listItem, "item");
            Intrinsics.checkNotNullParameter(apkAdapterCallback, "adapterCallback");
            ItemApkBinding itemApkBinding = this.binding;
            // Clearing the listener first stops setChecked from reporting this bind to the
            // listener of the item shown before recycling.
            itemApkBinding.checkbox.setOnCheckedChangeListener(null);
            AppCompatCheckBox appCompatCheckBox = itemApkBinding.checkbox;
            appCompatCheckBox.setChecked(checked);
            // A fresh SelectionListener built with 1, the callback and this item handles the
            // user's later toggles.
            appCompatCheckBox.setOnCheckedChangeListener(new SelectionListener(1, apkAdapterCallback, listItem));
        }

    }
}
