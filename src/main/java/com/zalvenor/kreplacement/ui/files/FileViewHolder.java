/*
 * Binds one file row of the list. It picks a thumbnail by file kind and loads it through Coil into
 * the cover view, then fills in the name, size and modification date, sets the row's click
 * handler, and syncs the selection checkbox last. The binding field is the only state. The holder
 * is recycled, so bind resets every view it touches; bindCheckbox is public and touches only the
 * checkbox.
 */
package com.zalvenor.kreplacement.ui.files;

import com.zalvenor.kreplacement.databinding.ItemFileBinding;
import com.hncj.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import common.ClickBinder;

import kotlin.jvm.internal.Intrinsics;

import icons.FileIconResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import coil.Coil;
import coil.ImageLoader;

import items.ListItemCallback;
import items.ListItemCheckListener;
import items.FileListItem;
import items.ListItem;

import app.ui.click.ViewActionHandler;

import units.SizeFormatter;

import formats.TimeFormats;

import coil.request.ImageRequest.Builder;
import coil.request.ImageRequest;

public final class FileViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {
    public static final int TYPE_FILE = 0;
    public final ItemFileBinding binding;

    public FileViewHolder(ItemFileBinding itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
    }

    @Override
    public final void bind(ListItem item, boolean isSelected, ListItemCallback adapterCallback) {
    	Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
		// A null item, or any item that is not a file item, returns here and leaves the recycled
		// row showing whatever it last bound.
		if (!(item instanceof FileListItem)) return;
		
		// The radius is reset first so a row that last showed an image or video does not keep
		// rounded corners when it now shows a plain file.
		binding.cover.setCornerRadius(0);
		FileItem fileItem = ((FileListItem) item).fileItem;
		QMUIRadiusImageView cover = binding.cover;
		
		if (fileItem.isImage() || fileItem.isVideo()) {
			// 5 dp is turned into pixels and truncated: density 2.0 gives 10 px, and density 1.5
			// gives 7.5, stored as 7.
			cover.setCornerRadius((int) (5 * itemView.getContext().getResources().getDisplayMetrics().density));
			ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
			Builder builder = new Builder(cover.getContext());
			builder.data(fileItem.path);
			builder.target(cover);
			Map iconMap = BaseFileItemAdapter.ICON_MAP;
			// The type icon shows while the file path loads and stays if loading fails.
			builder.placeholder(FileIconResolver.iconFor(fileItem));
			builder.error(FileIconResolver.iconFor(fileItem));
			ImageRequest request = builder.build();
			imageLoader.enqueue(request);
		} else if (fileItem.isApk()) {
			cover.setCornerRadius((int) (5 * itemView.getContext().getResources().getDisplayMetrics().density));
			ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
			Builder builder = new Builder(cover.getContext());
			builder.data(fileItem.path);
			builder.target(cover);
			Map iconMap = BaseFileItemAdapter.ICON_MAP;
			builder.placeholder(FileIconResolver.iconFor(fileItem));
			builder.error(FileIconResolver.iconFor(fileItem));
			ImageRequest request = builder.build();
			imageLoader.enqueue(request);
		} else {
			Map iconMap = BaseFileItemAdapter.ICON_MAP;
			int resId = FileIconResolver.iconFor(fileItem);
			// Plain files show only their type icon
			ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
			Builder builder = new Builder(cover.getContext());
			builder.data(resId);
			builder.target(cover);
			ImageRequest request = builder.build();
			imageLoader.enqueue(request);
		}
		
		binding.tvName.setText(fileItem.name);
		binding.tvSize.setText(SizeFormatter.formatSize(fileItem.size));
		// Date expects milliseconds, so lastModified is read as seconds: 60 becomes 60,000 ms.
		Date date = new Date(fileItem.lastModified * 1000L);
		SimpleDateFormat formatter = (SimpleDateFormat) TimeFormats.DATE_FORMAT.getValue();
		String readableDate = formatter.format(date);
		binding.tvDate.setText(readableDate);

		ClickBinder.bindClick(
			binding.getRoot(),
			new ViewActionHandler(this, 16)
		);

		bindCheckbox(item, isSelected, adapterCallback);
    }

    @Override
    public final void bindCheckbox(ListItem item, boolean isSelected, ListItemCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
		
		// The listener is cleared before setChecked so restoring a recycled row's state does not
		// fire the previous item's listener into the adapter callback. A new listener tied to this
		// item is attached afterwards.
		binding.checkBox.setOnCheckedChangeListener(null);
		binding.checkBox.setChecked(isSelected);
		binding.checkBox.setOnCheckedChangeListener(new ListItemCheckListener(1, adapterCallback, item));
    }
}
