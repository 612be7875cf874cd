/*
 * Binds one app row: its label, its icon, its size formatted through SizeFormatter, its checkbox
 * state and a click handler. The icon Drawable is read from PackageManager on the calling thread,
 * then handed to Coil, which loads it into the image view with bg_error as both placeholder and
 * error image. If the package is no longer installed, any pending Coil request on the view is
 * disposed and bg_error is shown directly. bindSelection serves both a full bind and a
 * selection-only payload from the adapter.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import common.ClickBinder;
import util.PathConstants;

import com.zalvenor.kreplacement.databinding.ItemAppBinding;
import com.csszx.swapout.R;

import app.apk.AppItem;
import app.apk.ListItem;

import app.transfer2.TransferAppFragmentHolder;

import app.ui.click.ViewActionHandler;

import units.SizeFormatter;

import app.ui.selection.SelectionListener;

public final class ApkContentViewHolder extends ApkAdapter.BaseApkInfoViewHolder {

    public static final int TYPE = 0;

    public final ItemAppBinding binding;

    public ApkContentViewHolder(@NonNull ItemAppBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(ListItem item, PackageManager pm, boolean checked, TransferAppFragmentHolder adapterCallback) {

        // A non-app item returns early and leaves the views as they were last bound.
        if (!(item instanceof AppItem)) return;

        binding.textAppName.setText(
                ((AppItem) item).info.label
        );

        String packageName = ((AppItem) item).info.packageName;
        try {
            // The icon is read from PackageManager before Coil runs.
            PackageItemInfo pi = pm.getApplicationInfo(packageName, 0);
            Drawable icon = pi.loadIcon(pm);

            Context context = binding.image.getContext();

            ImageLoader imageLoader = Coil.imageLoader(context);

            String path = PathConstants.PATH;

            ImageRequest request = new ImageRequest.Builder(context)
                    .data(icon)
                    .target(binding.image)
                    .placeholder(R.drawable.bg_error)
                    .error(R.drawable.bg_error)
                    .build();

            // enqueue returns at once, and the image view is updated when the request finishes.
            imageLoader.enqueue(request);
        } catch (PackageManager.NameNotFoundException e) {
            // The app is gone: its row shows the error icon, not an earlier request's.
            CoilUtils.dispose(binding.image);
            binding.image.setImageResource(R.drawable.bg_error);
        }

        long size = ((AppItem) item).info.size;
        // ItemAppBinding has no field for this view, so it is found by ID on every bind.
        TextView tv = binding.getRoot().findViewById(R.id.tv_app_size);
        tv.setText(SizeFormatter.formatSize(size));
        // The checkbox is set up through the same method the adapter calls for payload 101, so a
        // full bind and a partial bind leave it in the same state.
        bindSelection(item, checked, adapterCallback);

        ClickBinder.bindClick(binding.getRoot(), new ViewActionHandler(this, 3));

        // tv_size is optional in the layout
        TextView legacy = binding.getRoot().findViewById(R.id.tv_size);
        // When the view is present, it shows the same formatted size as tv_app_size.
        if (legacy != null) legacy.setText(SizeFormatter.formatSize(size));
    }

    @Override
    public void bindSelection(ListItem item, boolean checked, TransferAppFragmentHolder adapterCallback) {

        // The listener is cleared first so that setChecked on a recycled holder does not notify
        // the listener left over from the item it showed before.
        binding.checkbox.setOnCheckedChangeListener(null);
        binding.checkbox.setChecked(checked);
        // A new SelectionListener is created for each bind so that it refers to the item now
        // shown.
        binding.checkbox.setOnCheckedChangeListener(
                new SelectionListener(0, adapterCallback, item)
        );
    }
}
