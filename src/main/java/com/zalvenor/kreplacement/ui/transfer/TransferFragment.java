/*
 * Builds the transfer tab screen: createBinding inflates the layout and checks that every required
 * child view is present, then the base fragment's hooks load a banner into the ad card, hand a
 * collector the view lifecycle's scope, and wire the receive, send and transfer-record buttons.
 * The view model is built lazily on first read and is handed to the tab's actions through
 * getTabSwitchViewModel. Each hook casts and reads the binding field, so a binding must already be
 * set when they run.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.zalvenor.kreplacement.databinding.FragmentTransferBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.csszx.swapout.R;

import kotlin.jvm.internal.Intrinsics;
import common.ClickBinder;

import app.transfer2.ViewModelProviderLambda;
import viewmodel.OwnerProducer;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.ad.flow.AdManager;

import app.transfer2.TransferFragmentClickAction;
import tasks.TransferFragmentCollector;
import app.transfer2.TransferTabSwitchAction;
import kotlin.LazyKt;

public final class TransferFragment extends BaseFragment<FragmentTransferBinding> {
    /**
     * Uses LazyThreadSafetyMode.NONE, which takes no lock, so the first read should come from one
     * thread, normally the main thread.
     */
    public final Lazy viewModel;

    public TransferFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this, 23);
        // Nothing is built here; the owner producer is passed into the provider lambda, and the
        // model is created only on the first getValue.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, ownerProducer, 23));
    }

    /** The tab-switch ad state, under the name the tab's actions read. */
    public final Lazy getTabSwitchViewModel() {
        // Returns the Lazy itself, not the model, so callers must call getValue to reach the
        // state.
        return viewModel;
    }

    @Override
    public final void initAd() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // The cast binding is checked non-null, so calling this before the binding exists fails
        // here with a Kotlin null-check exception rather than later.
        FragmentTransferBinding fragmentTransferBinding = (FragmentTransferBinding) binding;
        Intrinsics.checkNotNull(fragmentTransferBinding);
        CardView adContainer = fragmentTransferBinding.adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        AdManager.loadBanner(requireActivity, adContainer);
    }

    @Override
    public final void initObserver() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The scope comes from the view lifecycle, which is cancelled when the view is destroyed,
        // so the collector's work ends with the view rather than with the fragment instance.
        com.bumptech.glide.e.w(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                new TransferFragmentCollector(this, null), 3);
    }

    @Override
    public final void initListener() {
        ImageView btnReceive = ((FragmentTransferBinding) binding).btnReceive;
        Intrinsics.checkNotNullExpressionValue(btnReceive, "btnReceive");
        // Receive and send each get a tab-switch action and a click action built with the same
        // index: 0 for receive, 1 for send.
        BaseFragment.bindReceiveButton(this, btnReceive, new TransferTabSwitchAction(this, 0), new TransferFragmentClickAction(this, 0));
        ImageView btnSend = ((FragmentTransferBinding) binding).btnSend;
        Intrinsics.checkNotNullExpressionValue(btnSend, "btnSend");
        BaseFragment.bindSendButton(this, btnSend, new TransferTabSwitchAction(this, 1), new TransferFragmentClickAction(this, 1));
        // The record button is looked up on the root view instead of through a binding field; if
        // it is absent, no listener is set and no error is raised.
        View view = ((FragmentTransferBinding) binding).rootView.findViewById(R.id.btn_transfer_record);
        if (view != null) {
            ClickBinder.onClick(view, new TransferFragmentClickAction(this, 2));
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the parent only supplies layout parameters and the fragment
        // machinery attaches the view.
        View inflate = inflater.inflate(R.layout.fragment_transfer, viewGroup, false);
        // i always holds the ID of the view being checked, so when a lookup returns null the
        // exception names that view; for example, if btn_send is missing, i is R.id.btn_send when
        // the chain falls through.
        int i = R.id.ad_container;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.ad_container);
        if (cardView != null) {
            i = R.id.btn_back;
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_back)) != null) {
                i = R.id.btn_receive;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_receive);
                if (imageView != null) {
                    i = R.id.btn_send;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_send);
                    if (imageView2 != null) {
                        i = R.id.btn_transfer_record;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_transfer_record)) != null) {
                            i = R.id.fl_content;
                            if (((ShapeFrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_content)) != null) {
                                i = R.id.iv_change_bg;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_change_bg)) != null) {
                                    // The inflated root is itself the scroll view and is passed
                                    // twice, as the root and as the scroll field.
                                    NestedScrollView scrollView = (NestedScrollView) inflate;
                                    i = R.id.text_title;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_title)) != null) {
                                        i = R.id.top_bar_layout;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.top_bar_layout)) != null) {
                                            // Views that are only checked for presence (back
                                            // button, content frame, change background, title, top
                                            // bar) are not kept in the binding.
                                            return new FragmentTransferBinding(scrollView, cardView, imageView, imageView2, scrollView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached only when a required view is missing; the message carries the full resource name
        // taken from i.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
