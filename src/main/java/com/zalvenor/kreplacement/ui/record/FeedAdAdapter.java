/*
 * Supplies one list row that holds an ad card. The adapter keeps the activity it is given and
 * inflates a layout whose CardView is the ad container. On bind it hands that activity and card to
 * AdManager.show. Because getItemCount is fixed at one, the row is present whenever this adapter
 * is attached.
 */
package com.zalvenor.kreplacement.ui.record;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.ItemAdContainerBinding;
import com.csszx.swapout.R;

import app.ad.flow.AdManager;

public final class FeedAdAdapter extends RecyclerView.Adapter<FeedAdAdapter.FeedAdViewHolder> {

    /**
     * Kept so it can be handed to AdManager on each bind; the constructor takes a
     * FragmentActivity, but only the Activity type is needed here.
     */
    public final Activity activity;

    public FeedAdAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public final static class FeedAdViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdContainerBinding binding;

        public FeedAdViewHolder(ItemAdContainerBinding itemAdContainerBinding) {
            super(itemAdContainerBinding.getRoot());
            this.binding = itemAdContainerBinding;
        }

    }

    @Override
    public FeedAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View underlyingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_container, parent, false);
        // A missing ad_container throws with its resource name at the first inflate, not later at
        // bind.
        CardView adContainer = ViewBindings.findChildViewById(underlyingView, R.id.ad_container);
        if(adContainer == null){
            throw new NullPointerException("Missing required view with ID: ".concat(underlyingView.getResources().getResourceName(R.id.ad_container)));
        }

        FeedAdViewHolder viewHolder = new FeedAdViewHolder(new ItemAdContainerBinding((ConstraintLayout)underlyingView, adContainer));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FeedAdViewHolder holder, int position) {
        Activity act = this.activity;
        CardView adContainer = holder.binding.adContainer;
        // Runs on every bind, so if the row is recycled and bound again, AdManager.show is called
        // again with the same card.
        AdManager.show(act, adContainer);
    }

    @Override
    public int getItemCount() {
        // Always exactly one ad row.
        return 1;
    }
}
