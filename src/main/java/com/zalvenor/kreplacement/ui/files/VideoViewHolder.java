/*
 * Binds one square video cell. It uses the same 1:1 aspect and Coil load of the file path as the
 * image cell, and adds a duration label and a row click handler. The selection checkbox is set
 * last.
 */
package com.zalvenor.kreplacement.ui.files;

import androidx.appcompat.widget.AppCompatImageView;

import util.PathConstants;
import common.ClickBinder;

import com.zalvenor.kreplacement.databinding.ItemVideoBinding;
import com.hncj.android.filemanager.model.FileItem;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;

import items.ListItemCallback;
import items.ListItemCheckListener;
import items.FileListItem;
import items.ListItem;

import app.ui.click.ViewActionHandler;

import formats.TimeFormats;

import coil.request.ImageRequest.Builder;
import coil.request.ImageRequest;

public final class VideoViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {
    public static final int TYPE_VIDEO = 0;
    public final ItemVideoBinding binding;

    public VideoViewHolder(ItemVideoBinding itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
    }

    @Override
    public final void bind(ListItem item, boolean isSelected, ListItemCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
		// Null or non-file items return before any view is touched.
		if (!(item instanceof FileListItem)) return;
		
		FileItem fileItem = ((FileListItem) item).fileItem;
		// The ratio is reapplied on each bind, so a recycled cell lays out square once
		// requestLayout runs.
		binding.aspectLayout.aspectRatio = (float) 1 / (float) 1;
		binding.aspectLayout.requestLayout();
		AppCompatImageView image = binding.image;
		ImageLoader imageLoader = Coil.imageLoader(image.getContext());
		Builder builder = new Builder(image.getContext());
		builder.data(fileItem.path);
		builder.target(image);
		String basePath = PathConstants.BASE_PATH;
		// bg_error is shown while the path loads and is kept if loading fails.
		builder.placeholder(com.csszx.swapout.R.drawable.bg_error);
		builder.error(com.csszx.swapout.R.drawable.bg_error);
		ImageRequest request = builder.build();
		imageLoader.enqueue(request);
		// The label is rewritten on every bind, so a recycled cell never keeps another video's
		// duration.
		binding.tvDuration.setText(TimeFormats.formatDuration(fileItem.duration));

		ClickBinder.bindClick(
			binding.getRoot(),
			new ViewActionHandler(this, 18)
		);

		bindCheckbox(item, isSelected, adapterCallback);
    }

    @Override
    public final void bindCheckbox(ListItem item, boolean isSelected, ListItemCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
		
		// Clearing the listener first keeps setChecked from reporting a recycled cell's old state
		// to the adapter callback.
		binding.checkBox.setOnCheckedChangeListener(null);
		binding.checkBox.setChecked(isSelected);
		binding.checkBox.setOnCheckedChangeListener(new ListItemCheckListener(3, adapterCallback, item));
    }
}
