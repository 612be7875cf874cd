/*
 * Shows a locally configured insert ad by launching LocalInsertAdActivity with the ad's InsertBean
 * as the "insertBean" intent extra.
 */
package app.ad.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hncj.android.ad.activity.LocalInsertAdActivity;
import com.hncj.android.ad.repository.model.InsertBean;

import app.ad.flow.AdInstance;
import app.ad.flow.AdPresenter;
import app.ad.flow.RenderCallback;

public final class LocalInsertRenderer implements AdPresenter {

    public final Activity activity;

    public LocalInsertRenderer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void show(AdInstance adInstance, RenderCallback renderCallback) {
        InsertBeanAd insertAd = (InsertBeanAd) adInstance;
        // The ad and the callback are stored in static fields of LocalInsertAdActivity before the
        // activity is started.
        LocalInsertAdActivity.pendingAd = insertAd;
        LocalInsertAdActivity.pendingCallback = renderCallback;
        Context context = activity;
        InsertBean data = insertAd.adBean;
        Intent intent = new Intent(context, LocalInsertAdActivity.class);
        intent.putExtra("insertBean", data);
        context.startActivity(intent);
        // onShown is reported right after the launch is requested, not when the activity appears,
        // with zero for both numeric arguments.
        renderCallback.onShown(insertAd, 0, 0);
    }
}
