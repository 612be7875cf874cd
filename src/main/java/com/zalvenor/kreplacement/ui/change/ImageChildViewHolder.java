/*
 * Fills one image tile of the expandable change list. It forces the tile to be square, loads the
 * file at its path through Coil, binds a root click handler and then the checkbox. bind ends with
 * updateCheckState, which can also run alone to refresh only the checkbox. The holder keeps its
 * ItemImageBinding for reuse across rebinds.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import change.AdapterCallback;
import change.CheckChangeListener;

import app.ui.click.ViewActionHandler;

import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import common.ClickBinder;
import util.PathConstants;

import kotlin.jvm.internal.Intrinsics;

import nodes.ExpandedFileNode;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

public final class ImageChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {

    public static final int viewType = 0;

    public final ItemImageBinding binding;

    public ImageChildViewHolder(ItemImageBinding itemImageBinding) {
        super(itemImageBinding.getRoot());
        this.binding = itemImageBinding;
    }

    @Override
    public final void bind(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemImageBinding itemImageBinding = this.binding;
        QMUIAspectConstraintLayout qMUIAspectConstraintLayout = itemImageBinding.aspectLayout;
        // 1 / 1 is integer division and gives 1, so the tile is kept square. requestLayout makes
        // the new ratio take effect on the next layout pass.
        qMUIAspectConstraintLayout.aspectRatio = 1 / 1;
        qMUIAspectConstraintLayout.requestLayout();
        QMUIRadiusImageView qMUIRadiusImageView = itemImageBinding.image;
        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "image");
        ImageLoader imageLoader = Coil.imageLoader(qMUIRadiusImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(qMUIRadiusImageView.getContext());
        // fileItem is dereferenced directly, so a node without one throws a NullPointerException
        // here.
        builder.data(expandedFileNode.fileItem.path);
        builder.target(qMUIRadiusImageView);
        String path = PathConstants.path;
        // bg_error is shown while the image loads and stays if loading fails, so a recycled tile
        // does not show the previous file in the meantime.
        builder.placeholder(R.drawable.bg_error);
        builder.error(R.drawable.bg_error);
        ImageRequest request = builder.build();
        imageLoader.enqueue(request);
        ConstraintLayout root = itemImageBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ClickBinder.setOnClick(root, new ViewActionHandler(this, 7));
        updateCheckState(adapterCallback, expandedFileNode, checked);
    }

    @Override
    public final void updateCheckState(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemImageBinding itemImageBinding = this.binding;
        // The listener is removed before setChecked, so rebinding a recycled tile does not report
        // a toggle for its earlier node.
        itemImageBinding.checkBox.setOnCheckedChangeListener(null);
        CompoundButton checkBox = itemImageBinding.checkBox;
        checkBox.setChecked(checked);
        // A fresh CheckChangeListener for this node, with 2 as its third argument, takes the
        // user's later toggles.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(adapterCallback, expandedFileNode, 2));
    }
}
