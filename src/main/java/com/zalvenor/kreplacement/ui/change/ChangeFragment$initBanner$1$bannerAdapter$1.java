package com.zalvenor.kreplacement.ui.change;

import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import e8.d0_2;

import java.util.List;

import k.i_2;
import k.o_2;

import t.h_2;

/**
 * Banner adapter whose items are drawable resource ids. ChangeFragment passes three banner images.
 */
public final class ChangeFragment$initBanner$1$bannerAdapter$1 extends BannerImageAdapter<Integer> {
    public ChangeFragment$initBanner$1$bannerAdapter$1(List list) {
        super(list);
    }

    @Override
    public final void onBindView(BannerImageHolder bannerImageHolder, Integer num, int position, int size) {
        // Unboxing happens before the holder check, so a null item fails here.
        int resId = num.intValue();
        d0_2.j(bannerImageHolder, "holder");
        ImageView imageView = bannerImageHolder.imageView;
        d0_2.i(imageView, "imageView");
        i_2 imageLoader = k.a_2.a(imageView.getContext());
        t.f builder = new t.f(imageView.getContext());
        builder.c = Integer.valueOf(resId);
        builder.d(imageView);
        h_2 request = builder.a();
        ((o_2) imageLoader).b(request);
    }
}
