/*
 * Builds the user screen: it inflates and checks the layout, wires six menu items to click
 * listeners, loads a banner ad into the ad container and starts a coroutine tied to the view
 * lifecycle. At construction it also builds the policy and service URLs, joining each configured
 * property with the app service's URL suffix. loadAd and setListeners read the inherited binding
 * field as a FragmentUserBinding, so they need a binding for this layout to exist first. The
 * static handleCustomerAction wraps saveQrCode in withStoragePermission. saveQrCode decodes the
 * bg_code drawable, writes it into the public Pictures directory, hands the file to a MediaScanner
 * and reports success or failure to the user.
 */
package com.zalvenor.kreplacement.ui.user;

import impl.AppServiceImpl;

import android.util.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.ClickBinder;
import util.PathConstants;

import com.allen.library.shape.ShapeTextView;
import com.zalvenor.kreplacement.databinding.FragmentUserBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.views.StatusBarView;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import kotlin.jvm.internal.Intrinsics;

import media.MediaScanner;
import app.transfer.UriFilterKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.io.File;

import app.ad.flow.AdManager;

import app.transfer2.KoinServiceProvider;
import app.transfer2.RequireActivityLambda;
import app.transfer2.ViewModelProviderLambda;

import app.user.UserFragmentLifecycleCoroutineKt;
import app.user.UserFragmentClickListener;
import kotlin.LazyKt;

public final class UserFragment extends BaseFragment<FragmentUserBinding> {

    /**
     * Both URLs are computed in the constructor and are final, so each stays the same for the life
     * of the fragment instance.
     */
    public final String policyUrl;

    public final String serviceUrl;

    public UserFragment() {
        // The service is declared lazy with synchronized initialisation, but the URL lines below
        // call getValue in this constructor. It is therefore resolved during construction, once,
        // and the same instance supplies the suffix for both URLs.
        Lazy appService = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new KoinServiceProvider(this, 23)
        );
        RequireActivityLambda storeProducer = new RequireActivityLambda(this, 2);
        LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelProviderLambda(this, storeProducer, 2)
        );
        // Each URL is the property string with urlSuffix() appended, so a property "P" and a
        // suffix "S" give "PS". The cast requires the property to be a String. A null lookup
        // result makes the concat call throw a NullPointerException while the fragment is being
        // constructed.
        policyUrl = ((String) com.bumptech.glide.e.s().getProperty("policyUrl"))
                .concat(((AppServiceImpl) appService.getValue()).urlSuffix());
        serviceUrl = ((String) com.bumptech.glide.e.s().getProperty("serviceUrl"))
                .concat(((AppServiceImpl) appService.getValue()).urlSuffix());
    }

    @Override
    public final void loadData() {
        // Uses the scope of the view lifecycle owner rather than the fragment's own lifecycle.
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must be called between view creation and destruction. The lambda ignores its scope
        // argument and passes only the continuation on.
        com.bumptech.glide.e.w(
                LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()),
                null,
                null,
                (scope, continuation) -> UserFragmentLifecycleCoroutineKt.userFragmentLifecycleCoroutine(this, continuation),
                3
        );
    }

    @Override
    public final void loadAd() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity. The banner is placed into the binding's adContainer card.
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        CardView homeAdView = ((FragmentUserBinding) this.binding).adContainer;
        Intrinsics.checkNotNullExpressionValue(homeAdView, "adContainer");
        AdManager.loadBanner(requireActivity, homeAdView);
    }

    @Override
    public final void setListeners() {
        // Each of the six items gets its own UserFragmentClickListener, built from this fragment
        // and a distinct number: 0 feedback, 1 contact us, 2 current version, 3 user protocol, 4
        // privacy protocol, 5 save. Keep each number paired with its item when adding or
        // reordering entries.
        ShapeTextView itemFeedBack = ((FragmentUserBinding) this.binding).itemFeedBack;
        Intrinsics.checkNotNullExpressionValue(itemFeedBack, "itemFeedBack");
        ClickBinder.bind(itemFeedBack, new UserFragmentClickListener(this, 0));

        ShapeTextView itemContactUs = ((FragmentUserBinding) this.binding).itemContactUs;
        Intrinsics.checkNotNullExpressionValue(itemContactUs, "itemContactUs");
        ClickBinder.bind(itemContactUs, new UserFragmentClickListener(this, 1));

        ShapeTextView itemCurrentVersion = ((FragmentUserBinding) this.binding).itemCurrentVersion;
        Intrinsics.checkNotNullExpressionValue(itemCurrentVersion, "itemCurrentVersion");
        ClickBinder.bind(itemCurrentVersion, new UserFragmentClickListener(this, 2));

        AppCompatTextView itemUserProtocol = ((FragmentUserBinding) this.binding).itemUserProtocol;
        Intrinsics.checkNotNullExpressionValue(itemUserProtocol, "itemUserProtocol");
        ClickBinder.bind(itemUserProtocol, new UserFragmentClickListener(this, 3));

        AppCompatTextView itemPrivacyProtocol = ((FragmentUserBinding) this.binding).itemPrivacyProtocol;
        Intrinsics.checkNotNullExpressionValue(itemPrivacyProtocol, "itemPrivacyProtocol");
        ClickBinder.bind(itemPrivacyProtocol, new UserFragmentClickListener(this, 4));

        ShapeTextView itemSave = ((FragmentUserBinding) this.binding).itemSave;
        Intrinsics.checkNotNullExpressionValue(itemSave, "itemSave");
        ClickBinder.bind(itemSave, new UserFragmentClickListener(this, 5));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Every listed id must be present in the inflated layout. Otherwise the labelled block is
        // left early with missingId naming the first absent view, and a NullPointerException
        // carrying its resource name is thrown. The dividers, btn_back, items_flow, iv_top, logo,
        // status_bar_view, text_logo, text_title and top_bar_layout are only checked for presence.
        // Only the ad container and the six menu items are passed to the binding.
        int missingId;
        missingId:
        {
            missingId = R.id.ad_container;
            CardView adContainer = ViewBindings.findChildViewById(view, missingId);
            if (adContainer == null) {
                break missingId;
            }
            missingId = R.id.btn_back;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.divider1;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.divider2;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.divider3;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.divider4;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.divider5;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.divider6;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.item_contact_us;
            ShapeTextView itemContactUs = ViewBindings.findChildViewById(view, missingId);
            if (itemContactUs == null) {
                break missingId;
            }
            missingId = R.id.item_current_version;
            ShapeTextView itemCurrentVersion = ViewBindings.findChildViewById(view, missingId);
            if (itemCurrentVersion == null) {
                break missingId;
            }
            missingId = R.id.item_feed_back;
            ShapeTextView itemFeedBack = ViewBindings.findChildViewById(view, missingId);
            if (itemFeedBack == null) {
                break missingId;
            }
            missingId = R.id.item_privacy_protocol;
            AppCompatTextView itemPrivacyProtocol = ViewBindings.findChildViewById(view, missingId);
            if (itemPrivacyProtocol == null) {
                break missingId;
            }
            missingId = R.id.item_save;
            ShapeTextView itemSave = ViewBindings.findChildViewById(view, missingId);
            if (itemSave == null) {
                break missingId;
            }
            missingId = R.id.item_user_protocol;
            AppCompatTextView itemUserProtocol = ViewBindings.findChildViewById(view, missingId);
            if (itemUserProtocol == null) {
                break missingId;
            }
            missingId = R.id.items_flow;
            if ((Flow) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.iv_top;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            // The inflated root is cast here, so fragment_user must have a NestedScrollView at its
            // root. Otherwise a ClassCastException is thrown before the remaining checks run.
            NestedScrollView rootView = (NestedScrollView) view;
            missingId = R.id.logo;
            if ((QMUIRadiusImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.status_bar_view;
            if ((StatusBarView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.text_logo;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.text_title;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            missingId = R.id.top_bar_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingId;
            }
            // The same NestedScrollView fills both the first and the last constructor parameters,
            // and the other arguments must follow the order of the FragmentUserBinding
            // constructor.
            return new FragmentUserBinding(rootView, adContainer, itemContactUs, itemCurrentVersion,
                    itemFeedBack, itemPrivacyProtocol, itemSave, itemUserProtocol, rootView);
        }
        // getResourceName gives the full resource name of the first id that was not found, so the
        // message shows which view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The contact dialog's save: writes the QR code once storage access is there.
     */
    public static final void handleCustomerAction(UserFragment fragment) {
        // The callback has to return a value, and kotlin.Unit.INSTANCE is Kotlin's no-result
        // value. saveQrCode runs only if withStoragePermission invokes this lambda.
        fragment.withStoragePermission(() -> {
            saveQrCode(fragment);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Every step from decoding to the success message sits inside one try block. An Exception at
     * any step skips the remaining steps and goes to the catch block instead.
     */
    public static final void saveQrCode(UserFragment fragment) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.bg_code);
            File picturesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The file name is "qrcode_" plus the current time in milliseconds plus ".jpg", so
            // repeated saves create new files rather than overwriting old ones. Two saves within
            // the same millisecond would produce the same name.
            File file =
                    new File(picturesDir, "qrcode_" + System.currentTimeMillis() + ".jpg");
            PathConstants.saveBitmap(bitmap, file);
            Context fileValueAt = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(fileValueAt, "requireContext(...)");
            kotlin.jvm.functions.Function1 filter = UriFilterKt.getUriFilter();
            // The scanner is built with the context, the new file and the URI filter from
            // UriFilterKt, and no reference to it is kept.
            new MediaScanner(fileValueAt, file, filter);

            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // The success message is reached only after the write and the scanner construction
            // have returned without throwing.
            com.bumptech.glide.f.x0(
                    requireActivity, "保存成功", 2, 1500L, null
            );
        } catch (Exception e) {
            // A failure in decoding, writing or reaching the context is logged under
            // saveQRCodeError, and the user is told while the fragment is still attached.
            Log.e("UserFragment", "saveQRCodeError", e);
            if (fragment.getContext() != null) com.bumptech.glide.f.z0(fragment.getContext(), "保存失败");
        }
    }
}
