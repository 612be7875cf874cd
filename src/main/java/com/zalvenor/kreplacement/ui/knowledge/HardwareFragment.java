/*
 * Shows a page of five tappable cards and an ad card. inflateBinding builds the view binding and
 * requires every listed child view to exist. setClickListeners gives each card its own
 * HardwareClickHandler, and loadAd hands the ad card to AdManager. Both of those methods read the
 * inherited viewBinding field and throw NullPointerException when it is null, so they must run
 * only while that field holds a binding.
 */
package com.zalvenor.kreplacement.ui.knowledge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.ClickBinder;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.databinding.FragmentHardwareBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ad.flow.AdManager;

import ui.knowledge.click.HardwareClickHandler;

/**
 * The type argument ties the inherited viewBinding to FragmentHardwareBinding, the type
 * inflateBinding returns, which is why the casts below hold.
 */
public final class HardwareFragment extends BaseFragment<FragmentHardwareBinding> {

 @Override
    public final void loadAd() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so an ad
        // load on a detached fragment fails here, before AdManager is reached.
        FragmentActivity requiredActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity(...)");
        FragmentHardwareBinding binding = (FragmentHardwareBinding) this.viewBinding;
        // A null binding, whether before inflation or after it is cleared, throws
        // NullPointerException here.
        Intrinsics.checkNotNull(binding);
        CardView cardView = binding.cvAd;
        Intrinsics.checkNotNullExpressionValue(cardView, "cvAd");
        // AdManager.load receives the host activity and the cvAd card, which is the only view of
        // this page passed to it.
        AdManager.load(requiredActivity, cardView);
    }

    @Override
    public final void setClickListeners() {
        // Each card gets its own handler, which holds this fragment and an index passed as given,
        // from cl1 with 0 through cl5 with 4.
        FragmentHardwareBinding binding = (FragmentHardwareBinding) this.viewBinding;
        Intrinsics.checkNotNull(binding);
        // Each field is checked non-null before its click is bound. A binding from inflateBinding
        // always passes, because every card is required there.
        ShapeConstraintLayout cl1 = binding.cl1;
        Intrinsics.checkNotNullExpressionValue(cl1, "cl1");
        ClickBinder.bindClick(cl1, new HardwareClickHandler(this, 0));
        ShapeConstraintLayout cl2 = binding.cl2;
        Intrinsics.checkNotNullExpressionValue(cl2, "cl2");
        ClickBinder.bindClick(cl2, new HardwareClickHandler(this, 1));
        ShapeConstraintLayout cl3 = binding.cl3;
        Intrinsics.checkNotNullExpressionValue(cl3, "cl3");
        ClickBinder.bindClick(cl3, new HardwareClickHandler(this, 2));
        ShapeConstraintLayout cl4 = binding.cl4;
        Intrinsics.checkNotNullExpressionValue(cl4, "cl4");
        ClickBinder.bindClick(cl4, new HardwareClickHandler(this, 3));
        ShapeConstraintLayout cl5 = binding.cl5;
        Intrinsics.checkNotNullExpressionValue(cl5, "cl5");
        ClickBinder.bindClick(cl5, new HardwareClickHandler(this, 4));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Only the inflater is checked; container may be null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the tree is returned unattached, and container, when present,
        // only supplies layout parameters.
        View inflate = inflater.inflate(com.csszx.swapout.R.layout.fragment_hardware, container, false);
        // i holds the id of the view being looked up at each step, so when a lookup fails the code
        // falls through with i naming the first missing view.
        int i = com.csszx.swapout.R.id.cl_1;
        // findChildViewById searches the inflated tree for the id and returns null when no
        // descendant has it. Each null check gates the next lookup.
        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.cl_1);
        if (shapeConstraintLayout != null) {
            i = com.csszx.swapout.R.id.cl_2;
            ShapeConstraintLayout shapeConstraintLayout2 = (ShapeConstraintLayout) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.cl_2);
            if (shapeConstraintLayout2 != null) {
                i = com.csszx.swapout.R.id.cl_3;
                ShapeConstraintLayout shapeConstraintLayout3 = (ShapeConstraintLayout) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.cl_3);
                if (shapeConstraintLayout3 != null) {
                    i = com.csszx.swapout.R.id.cl_4;
                    ShapeConstraintLayout shapeConstraintLayout4 = (ShapeConstraintLayout) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.cl_4);
                    if (shapeConstraintLayout4 != null) {
                        i = com.csszx.swapout.R.id.cl_5;
                        ShapeConstraintLayout shapeConstraintLayout5 = (ShapeConstraintLayout) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.cl_5);
                        if (shapeConstraintLayout5 != null) {
                            // cv_ad is the card that loadAd later passes to AdManager.
                            i = com.csszx.swapout.R.id.cv_ad;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.cv_ad);
                            if (cardView != null) {
                                // The five icons and ten text views are looked up only to require
                                // that the layout contains them; none of them is passed into the
                                // binding.
                                i = com.csszx.swapout.R.id.iv_1;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.iv_1);
                                if (imageView != null) {
                                    i = com.csszx.swapout.R.id.iv_2;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.iv_2);
                                    if (imageView2 != null) {
                                        i = com.csszx.swapout.R.id.iv_3;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.iv_3);
                                        if (imageView3 != null) {
                                            i = com.csszx.swapout.R.id.iv_4;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.iv_4);
                                            if (imageView4 != null) {
                                                i = com.csszx.swapout.R.id.iv_5;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.iv_5);
                                                if (imageView5 != null) {
                                                    i = com.csszx.swapout.R.id.tv_1;
                                                    TextView tv1 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_1);
                                                    if (tv1 != null) {
                                                        i = com.csszx.swapout.R.id.tv_11;
                                                        TextView tv11 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_11);
                                                        if (tv11 != null) {
                                                            i = com.csszx.swapout.R.id.tv_2;
                                                            TextView tv2 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_2);
                                                            if (tv2 != null) {
                                                                i = com.csszx.swapout.R.id.tv_22;
                                                                TextView tv22 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_22);
                                                                if (tv22 != null) {
                                                                    i = com.csszx.swapout.R.id.tv_3;
                                                                    TextView tv3 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_3);
                                                                    if (tv3 != null) {
                                                                        i = com.csszx.swapout.R.id.tv_33;
                                                                        TextView tv33 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_33);
                                                                        if (tv33 != null) {
                                                                            i = com.csszx.swapout.R.id.tv_4;
                                                                            TextView tv4 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_4);
                                                                            if (tv4 != null) {
                                                                                i = com.csszx.swapout.R.id.tv_44;
                                                                                TextView tv44 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_44);
                                                                                if (tv44 != null) {
                                                                                    i = com.csszx.swapout.R.id.tv_5;
                                                                                    TextView tv5 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_5);
                                                                                    if (tv5 != null) {
                                                                                        i = com.csszx.swapout.R.id.tv_55;
                                                                                        TextView tv55 = (TextView) ViewBindings.findChildViewById(inflate, com.csszx.swapout.R.id.tv_55);
                                                                                        if (tv55 != null) {
                                                                                            // This line is reached only when all 21 lookups
                                                                                            // succeed. The root is cast to ScrollView, so a
                                                                                            // layout with another root type throws
                                                                                            // ClassCastException. The five cards and the ad card
                                                                                            // become the binding's fields.
                                                                                            return new FragmentHardwareBinding((ScrollView) inflate, shapeConstraintLayout, shapeConstraintLayout2, shapeConstraintLayout3, shapeConstraintLayout4, shapeConstraintLayout5, cardView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_3 is absent, i still holds R.id.tv_3, and getResourceName returns its
        // fully qualified name, of the form package:id/tv_3, for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        // Without every listed view, the fragment gets no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
