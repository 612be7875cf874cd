/*
 * Wraps a locally configured InsertBean as an AdInstance for LocalInsertRenderer; it has no view,
 * an empty request id and nothing to release on destroy.
 */
package app.ad.fullscreen;

import android.view.View;

import com.hncj.android.ad.repository.model.InsertBean;

import app.ad.flow.AdInstance;

public final class InsertBeanAd implements AdInstance {

    public final InsertBean adBean;

    @Override
    public final View getAdView() {
        return null;
    }

    @Override
    public final String getRequestId() {
        return "";
    }

    @Override
    public final void destroy() {
    }

    public InsertBeanAd(InsertBean adBean) {
        this.adBean = adBean;
    }
}
