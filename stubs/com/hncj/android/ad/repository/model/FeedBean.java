// Stand-in for the maker's ad library (CJAdSdk) model of a self-served feed ad, as its server sends it
// (com.hncj.android.ad.repository.model.FeedBean).
package com.hncj.android.ad.repository.model;

import java.io.Serializable;

public final class FeedBean implements Serializable {
    private String title;
    private String intro;
    private String topUrl;
    private String url;
    private int layoutRes;
    private String buttonText;
    private String buttonTextColor;
    private String buttonColor;
    private String buttonBorderColor;
    private String adPlatform;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public String getUrl() {
        return url;
    }

    /** The library's layout for this ad; its default feed layout when the server names none. */
    public int getLayoutRes() {
        return layoutRes != 0 ? layoutRes : com.csszx.swapout.R.layout.feed_ad_default;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonBorderColor() {
        return buttonBorderColor;
    }

    /** "1" Pangle, "3" GDT, "5" Baidu, "7" Kuaishou. */
    public String getAdPlatform() {
        return adPlatform;
    }
}
