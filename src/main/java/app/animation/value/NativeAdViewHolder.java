/*
 * Serves two roles through four untyped fields. For ads, inflateView fills the fields with the
 * layout's button, logo and two text views. bindData then writes a FeedBean's title, intro and
 * button text into them, styles and wires the button, and picks a platform icon for the logo. For
 * Gson, construct reads the same fields as an UnsafeAllocator, a Class and a Type, so an instance
 * set up for one role fails the other role's casts.
 */
package app.animation.value;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeButton;
import com.csszx.swapout.R;
import com.google.gson.internal.ObjectConstructor;
import com.hncj.android.ad.repository.model.FeedBean;

import java.lang.reflect.Type;

import com.google.gson.internal.UnsafeAllocator;
import app.user.MultiCallback;
import listener.MultiClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.allen.library.helper.ShapeBuilder;

public final class NativeAdViewHolder implements ObjectConstructor {
    public Object button;
    public Object logo;
    public Object contentText;
    public Object ownerText;

    public NativeAdViewHolder() {
    }

    /**
     * Arguments are assigned by position; for construct, the first must be an UnsafeAllocator, the
     * second the Class to allocate and the third the Type named in the error message.
     */
    public NativeAdViewHolder(Object first, Object second, Object third, Object fourth) {
        button = first;
        logo = second;
        contentText = third;
        ownerText = fourth;
    }

    public View inflateView(LayoutInflater inflater, int layoutRes) {
        // The view is inflated with no parent, so the caller attaches the returned view; each cast
        // throws if an id resolves to another view class.
        View view = inflater.inflate(layoutRes, null);

        button = (ShapeButton) view.findViewById(R.id.button_link);
        logo = (TextView) view.findViewById(R.id.adn_logo);
        contentText = (TextView) view.findViewById(R.id.text_ad_content);
        ownerText = (TextView) view.findViewById(R.id.text_ad_owner);
        return view;
    }

    public void bindData(Activity context, FeedBean data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        TextView ownerView = (TextView) ownerText;
        if (ownerView != null) {
            com.bumptech.glide.f.o0(ownerView, data.getTitle());
        }
        TextView contentView = (TextView) contentText;
        if (contentView != null) {
            com.bumptech.glide.f.o0(contentView, data.getIntro());
        }
        ShapeButton buttonView = (ShapeButton) button;
        if (buttonView != null) {
            com.bumptech.glide.f.o0(buttonView, data.getButtonText());
            Integer colorInt = com.bumptech.glide.f.h0(data.getButtonTextColor());
            // The text color changes only when that call returns a non-null Integer; otherwise the
            // button keeps its current color.
            if (colorInt != null) {
                buttonView.setTextColor(colorInt);
            }
            new MultiCallback(data, 3).invoke(buttonView.getAttributeSetData());
            ShapeBuilder shapeBuilder = buttonView.getShapeBuilder();
            // The shape builder is reapplied with the button's attribute data after MultiCallback
            // has been handed that data; a button without a builder skips this step.
            if (shapeBuilder != null) {
                shapeBuilder.apply(buttonView, buttonView.getAttributeSetData());
            }
            buttonView.setOnClickListener(new MultiClickListener(4, data, context));
        }
        String adPlatform = data.getAdPlatform();
        int iconResId = -1;
        if (adPlatform != null) {
            // The hash of a one-character string is its char code, so cases 49, 51, 53 and 55
            // match "1", "3", "5" and "7", with equals confirming each match; any other platform,
            // or null, leaves iconResId at -1.
            switch (adPlatform.hashCode()) {
                case 49:
                    if (adPlatform.equals("1")) {
                        iconResId = R.drawable.ic_adn_csj;
                        break;
                    }
                    break;
                case 51:
                    if (adPlatform.equals("3")) {
                        iconResId = R.drawable.ic_adn_gdt;
                        break;
                    }
                    break;
                case 53:
                    if (adPlatform.equals("5")) {
                        iconResId = R.drawable.ic_adn_baidu;
                        break;
                    }
                    break;
                case 55:
                    if (adPlatform.equals("7")) {
                        iconResId = R.drawable.ic_adn_ks;
                        break;
                    }
                    break;
            }
        }
        TextView logoView = (TextView) logo;
        // A value of -1 means no known platform and hides the logo; a match shows the logo with
        // the icon on the start side.
        if (iconResId != -1) {
            if (logoView != null) {
                logoView.setVisibility(View.VISIBLE);
            }
            if (logoView != null) {
                logoView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0);
            }
        } else {
            if (logoView != null) {
                logoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final Object construct() {
        try {
            // A field holding a view fails these casts with ClassCastException, which is wrapped
            // in the same RuntimeException as an allocation failure.
            return ((UnsafeAllocator) button).newInstance((Class) logo);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + (Type) contentText
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
