/*
 * Turns a list of image strings into pager pages, each page a single image view that Coil fills
 * asynchronously. Lists given to submitList go to ListAdapter, which uses diffCallback to work out
 * the changes. onCreateViewHolder wraps the inflated image view in a holder, and onBindViewHolder
 * starts a load for the string at that position. No state is kept beyond ListAdapter's current
 * list.
 */
package com.zalvenor.kreplacement.ui.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

import com.zalvenor.kreplacement.databinding.ItemImagePreviewBinding;
import com.csszx.swapout.R;

public final class ImagePreviewAdapter extends ListAdapter<String, ImagePreviewAdapter.ImagePreviewViewHolder> {


    /**
     * Items are compared by string equality for both identity and contents, so two equal strings
     * count as the same item, and a changed string shows up as a removal plus an insertion rather
     * than an in-place update.
     */
    public static final DiffUtil.ItemCallback<String> diffCallback = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }
    };

    public ImagePreviewAdapter() {
        super(diffCallback);
    }


    @Override
    public ImagePreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must itself be an AppCompatImageView: the cast below fails otherwise,
        // and the same view is passed as both the binding root and preview.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_preview, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatImageView previewView = (AppCompatImageView) view;
        ItemImagePreviewBinding binding = new ItemImagePreviewBinding(previewView, previewView);
        return new ImagePreviewViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ImagePreviewViewHolder holder, int position) {
        // Each bind enqueues a new request on the shared Coil loader, so a recycled page is loaded
        // with the image for its new position; the result is set on the target view when ready.
        String item = getItem(position);
        AppCompatImageView previewImage = holder.binding.preview;
        Context preImageCon = previewImage.getContext();
        ImageLoader imageLoader = Coil.imageLoader(previewImage.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(preImageCon);
        builder.data(item);
        builder.target(previewImage);
        // bg_error is passed to both error and placeholder, so the one drawable covers both cases.
        builder.error(R.drawable.bg_error);
        builder.placeholder(R.drawable.bg_error);
        ImageRequest request = builder.build();

        imageLoader.enqueue(request);
    }

    /**
     * Holds the item binding so bind can reach the image view without a lookup.
     */
    public static final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {

        public final ItemImagePreviewBinding binding;

        public ImagePreviewViewHolder(ItemImagePreviewBinding itemImagePreviewBinding){
            super(itemImagePreviewBinding.getRoot());
            binding = itemImagePreviewBinding;
        }


    }
}
