package com.zalvenor.kreplacement.ui.record;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The records tab's TabConfigurationStrategy (kind 10): each tab takes its page's title.
 */
public final class RecordTabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;
    public final int kind;

    public RecordTabTitleStrategy(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(RecordPagerAdapter.titles[position]);
    }
}
