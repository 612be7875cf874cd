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
import common.PathConstants;

import e8.d0_2;

import nodes.ExpandedFileNode;

import k.i_2;
import k.o_2;

import t.h_2;

/**
 * Child row for images, shown as a square thumbnail of the file with a selection checkbox.
 */
public final class ImageChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {

    public static final int viewType = 0;

    public final ItemImageBinding binding;

    public ImageChildViewHolder(ItemImageBinding itemImageBinding) {
        super(itemImageBinding.getRoot());
        this.binding = itemImageBinding;
    }

    @Override
    public final void bind(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        d0_2.j(adapterCallback, "adapterCallback");
        ItemImageBinding itemImageBinding = this.binding;
        QMUIAspectConstraintLayout qMUIAspectConstraintLayout = itemImageBinding.aspectLayout;
        // 1 / 1 is integer division, so the ratio is exactly 1 and every thumbnail cell is square.
        qMUIAspectConstraintLayout.aspectRatio = 1 / 1;
        // A new ratio takes effect only after a layout pass, so one is requested.
        qMUIAspectConstraintLayout.requestLayout();
        QMUIRadiusImageView qMUIRadiusImageView = itemImageBinding.image;
        d0_2.i(qMUIRadiusImageView, "image");
        i_2 imageLoader = k.a_2.a(qMUIRadiusImageView.getContext());
        t.f builder = new t.f(qMUIRadiusImageView.getContext());
        // The file item itself is handed to the image request. No path string is built here.
        builder.c = expandedFileNode.fileItem;
        builder.d(qMUIRadiusImageView);
        String path = PathConstants.path;
        builder.c(R.drawable.bg_error);
        builder.b(R.drawable.bg_error);
        h_2 request = builder.a();
        ((o_2) imageLoader).b(request);
        ConstraintLayout root = itemImageBinding.getRoot();
        d0_2.i(root, "getRoot(...)");
        ClickBinder.setOnClick(root, new ViewActionHandler(this, 7));
        // bind always finishes with updateCheckState, so the checkbox matches the selection passed
        // in.
        updateCheckState(adapterCallback, expandedFileNode, checked);
    }

    @Override
    public final void updateCheckState(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        d0_2.j(adapterCallback, "adapterCallback");
        ItemImageBinding itemImageBinding = this.binding;
        // Detach before setChecked so binding a recycled cell does not report a change for the
        // node it showed before.
        itemImageBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkBox = itemImageBinding.checkbox;
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(adapterCallback, expandedFileNode, 2));
    }
}
