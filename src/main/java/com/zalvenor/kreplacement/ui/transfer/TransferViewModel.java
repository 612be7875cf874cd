package com.zalvenor.kreplacement.ui.transfer;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.f;

import runtime.Checks;
import runtime.DispatcherProvider;

import lazy.LazyMode;
import lazy.LazyValue;

import flow.CombinedFlow;
import flow.DataFlow;
import flow.FlowFactory;
import flow.MutableValueFlow;
import flow.ReadOnlyValueFlow;

import helpers.PairCombiner;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import inject.KoinContext;

import di.ServiceComponent;

import app.transfer2.KoinServiceProvider;
import tasks.ProgressCallbacks;
import tasks.QueryMapper;
import tasks.TransferTask;

import functions.Callback;

import repository.TransferQuery;
import repository.TransferRepository;

/**
 * Shared transfer state for the send and receive screens. Repositories come from Koin under
 * SYNCHRONIZED lazies, so a first access from an io coroutine and the main thread still yields one
 * instance each.
 */
public final class TransferViewModel extends ViewModel implements ServiceComponent {
    public final LazyValue sendRepository;
    public final LazyValue transferRepository;
    public final LazyValue receiveRepository;
    public final LazyValue deviceRepository;
    public final LinkedHashMap sendProgressMap;
    public final LinkedHashMap pendingItems;
    public final MutableValueFlow loadingState;
    public final CombinedFlow combinedState;
    public final ReadOnlyValueFlow loadingFlow;
    public final ArrayList transferItems;
    public final DataFlow state;

    public TransferViewModel() {
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        this.sendRepository = Checks.lazy(lazyMode, new KoinServiceProvider(this, 19));
        this.transferRepository = Checks.lazy(lazyMode, new KoinServiceProvider(this, 20));
        this.receiveRepository = Checks.lazy(lazyMode, new KoinServiceProvider(this, 21));
        this.deviceRepository = Checks.lazy(lazyMode, new KoinServiceProvider(this, 22));
        this.sendProgressMap = new LinkedHashMap();
        // The query starts at TransferQuery.initial and the offset at 0. combinedState pairs the
        // two.
        MutableValueFlow query = FlowFactory.mutableFlow(TransferQuery.initial);
        this.pendingItems = new LinkedHashMap();
        MutableValueFlow offset = FlowFactory.mutableFlow(0);
        this.loadingState = FlowFactory.mutableFlow(Boolean.FALSE);
        this.combinedState = new CombinedFlow(query, offset, new PairCombiner(1, null));
        // Observers get this read-only view; only the view model and the hosting activities write
        // loadingState.
        this.loadingFlow = new ReadOnlyValueFlow(loadingState);
        this.transferItems = new ArrayList();
        // state is rederived through QueryMapper each time offset changes, and that work runs on
        // the io dispatcher.
        this.state = f.K(f.A0(offset, new QueryMapper(null, this)), DispatcherProvider.io);
    }

    public static final TransferRepository getTransferRepository(TransferViewModel model) {
        return (TransferRepository) model.transferRepository.getValue();
    }

    public static void launchTransfer(TransferViewModel model, Context context, Callback callback) {
        ProgressCallbacks progress = ProgressCallbacks.none;
        // Runs on io inside viewModelScope, so the transfer is cancelled when this ViewModel is
        // cleared. No progress callbacks are passed.
        com.bumptech.glide.e.w(ViewModelKt.getViewModelScope(model), DispatcherProvider.io, null,
                new TransferTask(model, context, callback, progress, null), 2);
    }

    /**
     * Counterpart of the activities' showLoading: it sets false regardless of the current value.
     */
    public final void stopLoading() {
        // retry until the flag is cleared atomically
        while (true) {
            MutableValueFlow value = this.loadingState;
            Object value2 = (Boolean) value.getValue();
            if (value.compareAndSet(value2, Boolean.FALSE)) {
                return;
            }
        }
    }

    @Override
    public final KoinContext getKoinContext() {
        return com.bumptech.glide.e.s();
    }
}
