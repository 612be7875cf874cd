/*
 * Builds the change screen on top of BaseFragment. inflateBinding checks that fragment_change
 * holds every required view. initViews wires the receive and send buttons, the banner and three
 * more buttons. observeData hands an ObserveDataBlock and the view lifecycle's scope to e.w, and
 * showAd places an ad into the ad container card. The TabSwitchInsertAdViewModel is created lazily
 * on first use and is reachable from outside through viewModelOf. showAd and initViews read
 * this.binding, which must already hold the FragmentChangeBinding returned by inflateBinding.
 */
package com.zalvenor.kreplacement.ui.change;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ad.flow.AdManager;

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

import change.ChangeFragmentCallback;
import app.change.ChangeFragmentClickAction;
import app.change.DividerConfigurator;
import change.ObserveDataBlock;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;
import com.zalvenor.kreplacement.databinding.FragmentChangeBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel;
import com.csszx.swapout.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.Indicator;

import common.ClickBinder;

import kotlin.jvm.internal.Intrinsics;

import privatro.LambdaWrapper;
import privatro.LazyInitializer;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ChangeFragment extends BaseFragment<FragmentChangeBinding> {
    /**
     * The value is created on the first getValue through LazyInitializer. NONE mode adds no
     * locking, so the first read must not come from two threads at once.
     */
    public final Lazy viewModel;

    public ChangeFragment() {
        LambdaWrapper lambdaWrapper = new LambdaWrapper(this, 7);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.viewModel = LazyKt.lazy(lazyThreadSafetyMode, new LazyInitializer(this, lambdaWrapper, 7));
    }

    /**
     * A static accessor for the lazily created view model. The first call triggers its creation.
     */
    public static final TabSwitchInsertAdViewModel viewModelOf(ChangeFragment fragment) {
        return (TabSwitchInsertAdViewModel) fragment.viewModel.getValue();
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void showAd() {
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        // The ad goes into the adContainer card that inflateBinding required.
        AdManager.show(fragmentActivityRequireActivity, ((FragmentChangeBinding) this.binding).adContainer);
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void observeData() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The scope comes from getViewLifecycleOwner, not from the fragment. It is therefore
        // cancelled when the view is destroyed, even if the fragment lives on.
        com.bumptech.glide.e.w(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new ObserveDataBlock(this, null), 3);
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void initViews() {
        ImageView imageView = ((FragmentChangeBinding) this.binding).btnReceive;
        Intrinsics.checkNotNullExpressionValue(imageView, "btnReceive");
        // Receive and send each get a ChangeFragmentClickAction and a ChangeFragmentCallback, with
        // different numbers, through the BaseFragment helpers.
        BaseFragment.bindReceiveClick(this, imageView, new ChangeFragmentClickAction(this, 7), new ChangeFragmentCallback(this, 12));
        ImageView imageView2 = ((FragmentChangeBinding) this.binding).btnSend;
        Intrinsics.checkNotNullExpressionValue(imageView2, "btnSend");
        BaseFragment.bindSendClick(this, imageView2, new ChangeFragmentClickAction(this, 8), new ChangeFragmentCallback(this, 13));
        // The banner is looked up by id on the root rather than taken from the binding, and it may
        // be absent. Without it the whole banner setup is skipped.
        Banner banner = (Banner) ((FragmentChangeBinding) this.binding).rootView.findViewById(R.id.banner);
        if (banner != null) {
            // Three local drawables become the banner pages, in the listed order.
            ChangeFragment$initBanner$1$bannerAdapter$1 bannerAdapter = new ChangeFragment$initBanner$1$bannerAdapter$1(com.bumptech.glide.f.b0(new Integer[]{R.drawable.ic_banner_1, R.drawable.ic_banner_2, R.drawable.ic_banner_3}));
            banner.setAdapter(bannerAdapter);
            // The banner is given the view lifecycle owner, so its lifecycle handling follows the
            // view rather than the fragment.
            banner.addBannerLifecycleObserver(getViewLifecycleOwner());
            // The indicator is also found by id. If it is missing, null is passed on.
            banner.setIndicator((Indicator) ((FragmentChangeBinding) this.binding).rootView.findViewById(R.id.banner_indicator), false);
        }
        View viewFindViewById = ((FragmentChangeBinding) this.binding).rootView.findViewById(R.id.btn_change1);
        // Unlike the banner, these lookups must succeed, because a null result throws here.
        // inflateBinding has already required btn_change1, btn_change2 and btn_transfer_record.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        ClickBinder.setOnClick(viewFindViewById, new ChangeFragmentCallback(this, 5));
        View viewFindViewById2 = ((FragmentChangeBinding) this.binding).rootView.findViewById(R.id.btn_change2);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        ClickBinder.setOnClick(viewFindViewById2, new ChangeFragmentCallback(this, 6));
        View viewFindViewById3 = ((FragmentChangeBinding) this.binding).rootView.findViewById(R.id.btn_transfer_record);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        // The transfer record button uses the shared static handler
        // DividerConfigurator.mainIndexClick instead of a callback built for this fragment.
        ClickBinder.setOnClick(viewFindViewById3, DividerConfigurator.mainIndexClick);
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_change, viewGroup, false);
        // id always names the child being looked up next, so a failed lookup throws with the first
        // missing view's resource name. For example, id is R.id.btn_send when btn_send alone is
        // absent.
        int id = R.id.ad_container;
        CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.ad_container);
        if (cardView != null) {
            id = R.id.btn_back;
            // Views such as btn_back are only checked for presence and are not kept in the
            // binding.
            if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_back)) != null) {
                id = R.id.btn_change1;
                if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_change1)) != null) {
                    id = R.id.btn_change2;
                    if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_change2)) != null) {
                        id = R.id.btn_receive;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_receive);
                        if (imageView != null) {
                            id = R.id.btn_send;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_send);
                            if (imageView2 != null) {
                                id = R.id.btn_transfer_record;
                                if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_transfer_record)) != null) {
                                    id = R.id.cl_receive;
                                    if (((ShapeConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_receive)) != null) {
                                        id = R.id.cl_send;
                                        if (((ShapeConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_send)) != null) {
                                            id = R.id.fl_content;
                                            if (((ShapeFrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.fl_content)) != null) {
                                                id = R.id.iv_change_bg;
                                                if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_change_bg)) != null) {
                                                    // The root is cast to NestedScrollView, so a layout
                                                    // with a different root type fails here with a
                                                    // ClassCastException.
                                                    NestedScrollView nestedScrollView = (NestedScrollView) viewInflate;
                                                    id = R.id.text_title;
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.text_title)) != null) {
                                                        id = R.id.top_bar_layout;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.top_bar_layout)) != null) {
                                                            // The scroll view is passed as both the first and
                                                            // the last argument. Of the children, only the ad
                                                            // card and the receive and send buttons are handed
                                                            // to the binding.
                                                            return new FragmentChangeBinding(nestedScrollView, cardView, imageView, imageView2, nestedScrollView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

}
