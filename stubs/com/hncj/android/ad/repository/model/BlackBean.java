// Stand-in for the maker's ad library (CJAdSdk) black-list answer of its server: "1" when this device
// gets no ads (com.hncj.android.ad.repository.model.BlackBean).
package com.hncj.android.ad.repository.model;

public final class BlackBean {
    private String isBlack;

    public String isBlack() {
        return isBlack;
    }
}
