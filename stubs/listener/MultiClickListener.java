// Stand-in for the maker's ad library (CJAdSdk) click listener of its own feed ad's button
// (listener.MultiClickListener, kind 4): the library opens the ad's target; this build has no ad
// targets, so the click is reported to the log.
package listener;

import android.app.Activity;
import android.view.View;

import com.hncj.android.ad.repository.model.FeedBean;

import logging.AdLog;

public final class MultiClickListener implements View.OnClickListener {
    private final int kind;
    private final FeedBean bean;
    private final Activity activity;

    public MultiClickListener(int kind, FeedBean bean, Activity activity) {
        this.kind = kind;
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdLog.info("CJAdSdk.Click", "feed ad " + bean.getTitle() + " clicked in " + activity.getClass().getSimpleName());
    }
}
