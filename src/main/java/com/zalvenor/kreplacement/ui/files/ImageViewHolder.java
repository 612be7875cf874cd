/*
 * Binds one square image cell. It forces a 1:1 aspect and loads the file path into the image view
 * through Coil with a fallback drawable, then sets a row click handler and finally syncs the
 * selection checkbox.
 */
package com.zalvenor.kreplacement.ui.files;

import util.PathConstants;
import common.ClickBinder;

import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;

import items.ListItemCallback;
import items.ListItemCheckListener;
import items.FileListItem;
import items.ListItem;

import app.ui.click.ViewActionHandler;

import coil.request.ImageRequest.Builder;
import coil.request.ImageRequest;

public final class ImageViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {
    public static final int TYPE_IMAGE = 0;
    public final ItemImageBinding binding;

    public ImageViewHolder(ItemImageBinding itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
    }

    @Override
    public final void bind(ListItem item, boolean isSelected, ListItemCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
		// Null or non-file items return before any view is touched.
		if (!(item instanceof FileListItem)) return;
		
		// The ratio is set on every bind and followed by requestLayout, so it takes effect on the
		// recycled view's next measure.
		binding.aspectLayout.aspectRatio = (float) 1 / (float) 1;
		binding.aspectLayout.requestLayout();
		QMUIRadiusImageView image = binding.image;
		ImageLoader imageLoader = Coil.imageLoader(image.getContext());
		Builder builder = new Builder(image.getContext());
		builder.data(((FileListItem) item).fileItem.path);
		builder.target(image);
		String basePath = PathConstants.BASE_PATH;
		// The same drawable covers both the loading state and the failed state.
		builder.placeholder(com.csszx.swapout.R.drawable.bg_error);
		builder.error(com.csszx.swapout.R.drawable.bg_error);
		ImageRequest request = builder.build();
		imageLoader.enqueue(request);
		
		ClickBinder.bindClick(
			binding.getRoot(),
			new ViewActionHandler(this, 17)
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
		binding.checkBox.setOnCheckedChangeListener(new ListItemCheckListener(2, adapterCallback, item));
    }
}
