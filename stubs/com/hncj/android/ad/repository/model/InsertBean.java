// Stand-in for the maker's ad library (CJAdSdk) model of a self-served interstitial, as its server sends
// it (com.hncj.android.ad.repository.model.InsertBean); passed to LocalInsertAdActivity as an extra.
package com.hncj.android.ad.repository.model;

import java.io.Serializable;

public final class InsertBean implements Serializable {
    private String buttonColor;
    private String buttonBorderColor;

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonBorderColor() {
        return buttonBorderColor;
    }
}
