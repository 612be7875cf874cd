package androidx.camera.camera2.internal.compat.workaround;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvenor.kreplacement.ui.record.RecordPagerAdapter;

/**
 * The records tab's TabConfigurationStrategy (kind 10): each tab takes its page's title.
 */
public final class a_2 implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(RecordPagerAdapter.titles[position]);
    }
}
