/*
 * Binds one video node of the expandable list. The cell is forced square, Coil loads the file path
 * into the image, and the duration text comes from the file item. A tap on the row goes to
 * ViewActionHandler with kind 8, and the checkbox reports through CheckChangeListener with kind 2.
 * bind ends by calling updateCheckState, which is public, so it can also be called on its own to
 * refresh only the box.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;

import change.AdapterCallback;
import change.CheckChangeListener;

import app.ui.click.ViewActionHandler;

import com.zalvenor.kreplacement.databinding.ItemVideoBinding;
import com.csszx.swapout.R;

import common.ClickBinder;

import formats.TimeFormats;

import kotlin.jvm.internal.Intrinsics;

import nodes.ExpandedFileNode;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Child row for videos: a square thumbnail of the file with its play time and a selection
 * checkbox.
 */
public final class VideoChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {

    public final ItemVideoBinding binding;

    public VideoChildViewHolder(ItemVideoBinding itemVideoBinding) {
        super(itemVideoBinding.getRoot());
        this.binding = itemVideoBinding;
    }

    @Override
    public final void bind(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        // Throws a NullPointerException that names the parameter when the callback is null.
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        binding.aspectLayout.aspectRatio = 1f;
        // The ratio is set on every bind because holders are reused, and requestLayout makes the
        // new ratio take effect.
        binding.aspectLayout.requestLayout();
        ImageRequest.Builder builder = new ImageRequest.Builder(binding.image.getContext());
        builder.data(expandedFileNode.fileItem.path);
        builder.target(binding.image);
        builder.placeholder(R.drawable.bg_error);
        // The same drawable shows while loading and on failure, so a reused cell does not keep
        // showing the previous video's picture.
        builder.error(R.drawable.bg_error);
        Coil.imageLoader(binding.image.getContext()).enqueue(builder.build());
        binding.tvDuration.setText(TimeFormats.formatDuration(expandedFileNode.fileItem.duration));
        ClickBinder.setOnClick(binding.getRoot(), new ViewActionHandler(this, 8));
        updateCheckState(adapterCallback, expandedFileNode, checked);
    }

    @Override
    public final void updateCheckState(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        CompoundButton checkBox = binding.checkBox;
        // The listener is removed before setChecked, so setting the bound state is not reported as
        // a user change. It is then reattached with the current node.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(adapterCallback, expandedFileNode, 2));
    }
}
