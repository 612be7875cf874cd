// Part of the stand-in for the maker's ad library (CJAdSdk): the placeholder that its stand-in ads
// show in place of an ad, a solid view with the word 广告.
package com.hncj.android.ad.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdPlaceholder {
    private AdPlaceholder() {
    }

    public static TextView create(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(32f);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
