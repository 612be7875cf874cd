/*
 * Feeds drawable resource ids to a banner, one per page, and loads each into the page's image view
 * through Coil's shared ImageLoader.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

public final class ChangeFragment$initBanner$1$bannerAdapter$1 extends BannerImageAdapter<Integer> {
    public ChangeFragment$initBanner$1$bannerAdapter$1(List list) {
        super(list);
    }

    @Override
    public final void onBindView(BannerImageHolder bannerImageHolder, Integer num, int position, int size) {
        // num is unboxed first, so a null entry in the list throws a NullPointerException here.
        int resId = num.intValue();
        Intrinsics.checkNotNullParameter(bannerImageHolder, "holder");
        ImageView imageView = bannerImageHolder.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        // The id is boxed again as an Integer, so Coil treats the data as a resource id.
        builder.data(Integer.valueOf(resId));
        builder.target(imageView);
        ImageRequest request = builder.build();
        imageLoader.enqueue(request);
    }
}
