/*
 * Hosts a TransferSendFragment in the shared common layout and keeps the screen on while this
 * activity's window is showing. The intent's loadType extra is stored and set on the fragment's
 * delegate before the fragment is committed synchronously. showLoading raises the loading flag on
 * the activity-scoped TransferViewModel, and onDestroy adds nothing beyond the base behaviour.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import kotlin.reflect.KProperty;

import com.zalvenor.kreplacement.databinding.ActivityCommonBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.csszx.swapout.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;

import helpers.ActivityViewModelProducer;

import org.koin.core.Koin;

import companions.SharedCompanion;

import org.koin.core.component.KoinComponent;

import app.transfer2.KoinServiceProvider;
import kotlin.LazyKt;

public final class TransferSendActivity extends BaseActivity implements KoinComponent {
    public static final SharedCompanion companion = new SharedCompanion(27, 0);
    public static final app.consent.Companion Companion = new app.consent.Companion(27, 0);
    /**
     * Built without locking on first read; showLoading is the only reader in this class.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelProducer(this, 10));
    public int loadType;

    public TransferSendActivity() {
        super(false);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        LazyKt.lazy(lazyMode, new KoinServiceProvider(this, 13));
        LazyKt.lazy(lazyMode, new KoinServiceProvider(this, 14));
    }

    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.e.s();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityCommonBinding.inflate(getLayoutInflater()).rootView);
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing extra gives 0, which is then passed on to the fragment unchanged.
        this.loadType = getIntent().getIntExtra("loadType", 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        SharedCompanion companion2 = TransferSendFragment.companion;
        int i = this.loadType;
        companion2.getClass();
        TransferSendFragment sendFragment = new TransferSendFragment();
        KProperty property = TransferSendFragment.loadTypeProperty[0];
        // The value goes through the fragment's loadTypeDelegate using the first entry of its
        // property table, before the transaction, so the fragment holds it when it is attached.
        sendFragment.loadTypeDelegate.setValue(sendFragment, property, Integer.valueOf(i));
        transaction.replace(R.id.fragment_container, sendFragment);
        // The replace runs at once rather than being queued; allowing state loss avoids an
        // exception after the state is saved, at the risk that the change is not restored.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public final void showLoading() {
        // retry until the flag is set atomically
        while (true) {
            // The value is reread on each pass; if another writer changes it between the read and
            // compareAndSet, the set fails and the loop retries until TRUE is stored.
            MutableStateFlow value = ((TransferViewModel) this.viewModel.getValue()).loadingState;
            Object value2 = (Boolean) value.getValue();
            Object valueOf = Boolean.TRUE;
            if (value.compareAndSet(value2, valueOf)) {
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Only forwards to the base class; any cleanup happens there.
        super.onDestroy();
    }
}
