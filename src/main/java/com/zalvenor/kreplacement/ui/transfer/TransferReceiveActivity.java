/*
 * Hosts a TransferReceiveFragment in the shared common layout and keeps the screen on while this
 * activity's window is showing. The intent's loadType extra is stored and set on the fragment
 * before the fragment is committed synchronously. showLoading raises the loading flag on the
 * activity-scoped TransferViewModel.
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

public final class TransferReceiveActivity extends BaseActivity implements KoinComponent {
    public static final SharedCompanion companion = new SharedCompanion(24, 0);
    /**
     * Created without locking on first read; showLoading is the reader here and runs on the
     * caller's thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelProducer(this, 9));
    public int loadType;

    public TransferReceiveActivity() {
        super(false);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        LazyKt.lazy(lazyMode, new KoinServiceProvider(this, 8));
        LazyKt.lazy(lazyMode, new KoinServiceProvider(this, 9));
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
        // A missing extra gives 0, so the fragment always receives a value.
        this.loadType = getIntent().getIntExtra("loadType", 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        SharedCompanion companion2 = TransferReceiveFragment.companion;
        int i = this.loadType;
        companion2.getClass();
        TransferReceiveFragment fragment = new TransferReceiveFragment();
        KProperty property = TransferReceiveFragment.loadTypeProperty[0];
        // loadType goes in through the fragment's property delegate before the transaction, so the
        // value is already set when the fragment is attached.
        fragment.loadType.setValue(fragment, property, Integer.valueOf(i));
        transaction.replace(R.id.fragment_container, fragment);
        // commitNow runs the replace immediately; allowing state loss means no exception if the
        // activity's state was already saved, but then this change may not survive a restore.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public final void showLoading() {
        // retry until the flag is set atomically
        while (true) {
            // The flag is reread on each pass, and compareAndSet fails if another writer changed
            // it between the read and the set; the loop then retries, and it ends once the set to
            // TRUE succeeds.
            MutableStateFlow value = ((TransferViewModel) this.viewModel.getValue()).loadingState;
            Object value2 = (Boolean) value.getValue();
            Object valueOf = Boolean.TRUE;
            if (value.compareAndSet(value2, valueOf)) {
                return;
            }
        }
    }
}
