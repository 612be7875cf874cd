/*
 * Holds the transfer screens' shared state: a loading flag with a read-only view, progress and
 * pending maps, a query and an offset combined into one flow, a state flow driven by the offset
 * through QueryMapper, and flows of the phone's files, image rows and apps built by
 * FileTypeLoadJob. Four Koin services are resolved lazily on first read. The constructor ends by
 * publishing this phone's P2P device to selectDevice, and reset empties the item collections and
 * lowers the loading flag.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.f;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import helpers.PairCombiner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import app.transfer2.KoinServiceProvider;
import tasks.ProgressCallbacks;
import tasks.QueryMapper;
import tasks.TransferTask;

import kotlin.jvm.functions.Function0;

import repository.TransferQuery;
import repository.TransferRepository;
import com.hncj.android.filemanager.model.FileItem;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import java.util.List;
import transferload.FileTypeLoadJob;
import kotlin.LazyKt;
import app.model.FileTransfer;
import app.transfer2.MediaTypeCountCoroutine;
import com.zalvenor.kreplacement.p2p.P2pDevice;
import entity.TransferCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import p2p.WifiP2pDiscovery;

public final class TransferViewModel extends ViewModel implements KoinComponent {
    /**
     * SYNCHRONIZED lazies, so the first read from any thread resolves each service only once.
     */
    public final Lazy gson;
    public final Lazy transferRepository;
    public final Lazy remoteStore;
    public final Lazy localStore;
    public final LinkedHashMap sendProgressMap;
    public final LinkedHashMap pendingItems;
    public final MutableStateFlow loadingState;
    public final Flow combinedState;
    public final StateFlow loadingFlow;
    public final ArrayList transferItems;
    public final Flow state;
    /**
     * Replay 1 with DROP_OLDEST means a new collector gets the latest device, and tryEmit always
     * succeeds because an older value is dropped instead of making the sender wait.
     */
    public final MutableSharedFlow<P2pDevice> selectDevice = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    /** The progress map under the name the image picker reads. */
    public final LinkedHashMap receiveProgressMap;
    /** The phone's images by day; imageGroups holds the last groups shown, for select-all. */
    public final Flow<Map<String, List<FileItem>>> fileFlow;
    public final LinkedHashMap<String, List<FileItem>> imageGroups = new LinkedHashMap<>();
    public final Flow<List<items.ListItem>> imageItems;
    /** The installed apps with a header per letter. */
    public final Flow<List<app.apk.ListItem>> sharedState;

    public TransferViewModel() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.gson = LazyKt.lazy(lazyMode, new KoinServiceProvider(this, 19));
        this.transferRepository = LazyKt.lazy(lazyMode, new KoinServiceProvider(this, 20));
        this.remoteStore = LazyKt.lazy(lazyMode, new KoinServiceProvider(this, 21));
        this.localStore = LazyKt.lazy(lazyMode, new KoinServiceProvider(this, 22));
        this.sendProgressMap = new LinkedHashMap();
        // The query starts at TransferQuery.initial and the offset at 0; the query is reachable
        // only through combinedState.
        MutableStateFlow query = StateFlowKt.MutableStateFlow(TransferQuery.initial);
        this.pendingItems = new LinkedHashMap();
        MutableStateFlow offset = StateFlowKt.MutableStateFlow(0);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.combinedState = FlowKt.combine(query, offset, new PairCombiner(1, null));
        // A read-only view of the same flag, so changes made through loadingState or stopLoading
        // show up here.
        this.loadingFlow = FlowKt.asStateFlow(loadingState);
        this.transferItems = new ArrayList();
        // Depends only on offset: each offset value goes through a QueryMapper holding this model,
        // with the IO dispatcher supplied.
        this.state = f.K(f.A0(offset, new QueryMapper(null, this)), Dispatchers.getIO());
        // The same map object under a second name, so writes under either name are seen under
        // both, and reset clears both.
        this.receiveProgressMap = sendProgressMap;
        this.fileFlow = FileTypeLoadJob.files(this, 1);
        this.imageItems = FileTypeLoadJob.items(this, 1);
        this.sharedState = FileTypeLoadJob.apps(this);
        // Runs after every flow field is set; the replay slot keeps the device for a collector
        // that subscribes later.
        refreshTransferCode();
    }

    public static final TransferRepository getTransferRepository(TransferViewModel model) {
        return (TransferRepository) model.transferRepository.getValue();
    }

    public static void launchTransfer(TransferViewModel model, Context context, Function0 callback) {
        // No progress callbacks are passed; the task runs on the IO dispatcher inside the view
        // model's scope, which is cancelled when the model is cleared.
        ProgressCallbacks progress = ProgressCallbacks.none;
        com.bumptech.glide.e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null,
                new TransferTask(model, context, callback, progress, null), 2);
    }

    public final void stopLoading() {
        // retry until the flag is cleared atomically
        while (true) {
            // A failed compareAndSet means the value changed after it was read; the loop reads
            // again and retries until FALSE is stored.
            MutableStateFlow value = this.loadingState;
            Object value2 = (Boolean) value.getValue();
            if (value.compareAndSet(value2, Boolean.FALSE)) {
                return;
            }
        }
    }

    /** Reads the phone's contacts into the contact picker's selection (type loadType). */
    public final void collectContacts(EditModeViewModel editModeViewModel, int loadType) {
        FileTypeLoadJob.contacts(this, editModeViewModel, loadType);
    }

    /** Reads this phone's Wi-Fi P2P device anew; the QR code is drawn from it. */
    public final void refreshTransferCode() {
        selectDevice.tryEmit(WifiP2pDiscovery.thisDevice());
    }

    /** Counts the items per type; block gets the rows on the main thread. */
    public static void countFlow(List<FileTransfer> list, Function1<? super List<TransferCategory>, Unit> block) {
        // The wrapper passes only the rows to block, and the counts given alongside them are not
        // forwarded.
        com.bumptech.glide.e.w(f.a(Dispatchers.getIO()), null, null, (scope, c) ->
                new MediaTypeCountCoroutine(list, (rows, counts) -> block.invoke(rows)).run(c), 3);
    }

    /** Clears the items and the loading flag. */
    public final void reset() {
        // Only transferItems, pendingItems and the shared progress map are emptied; imageGroups
        // and the selectDevice replay keep their contents.
        transferItems.clear();
        pendingItems.clear();
        sendProgressMap.clear();
        stopLoading();
    }

    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.e.s();
    }
}
