/*
 * Supplies one fixed row telling the user there are no file transfer records yet.
 * onCreateViewHolder inflates the row layout and requires both the title text and the image to be
 * present, though the binding it keeps holds only the title. onBindViewHolder writes the message
 * into that title. getItemCount is fixed at one, so the row appears whenever this adapter is
 * attached to a list.
 */
package com.zalvenor.kreplacement.ui.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.ItemEmptyBinding;
import com.csszx.swapout.R;

public final class EmptyAdapter extends RecyclerView.Adapter<EmptyAdapter.EmptyAdViewHolder> {

    public final static class EmptyAdViewHolder extends RecyclerView.ViewHolder {
        public final ItemEmptyBinding binding;

        public EmptyAdViewHolder(ItemEmptyBinding itemAdContainerBinding) {
            super(itemAdContainerBinding.getRoot());
            this.binding = itemAdContainerBinding;
        }

    }

    @Override
    public EmptyAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View underlyingView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_empty, parent, false);

        // Each lookup throws with the missing view's resource name, so a layout change that drops
        // either view fails at the first inflate rather than later.
        AppCompatTextView underlyingContent = ViewBindings.findChildViewById(underlyingView, R.id.empty_title);
        if(underlyingContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(underlyingView.getResources().getResourceName(R.id.empty_title)));
        }

        // The image is only checked for presence; it is not passed into the binding and is never
        // changed here.
        AppCompatImageView emptyImage = ViewBindings.findChildViewById(underlyingView, R.id.image_empty);
        if(emptyImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(underlyingView.getResources().getResourceName(R.id.image_empty)));
        }

        final ItemEmptyBinding binding = new ItemEmptyBinding((ConstraintLayout)underlyingView, underlyingContent);
        return new EmptyAdViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EmptyAdViewHolder holder, int position) {
        // Set on every bind, so it overrides any text the layout gives; the string reads "no file
        // transfer records yet".
        holder.binding.emptyTitle.setText("暂无文件传输记录");
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever data the screen has.
        return 1;
    }
}
