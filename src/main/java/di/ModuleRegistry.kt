/*
 * Koin builds each definition only when it is first asked for, so their order does not matter, and
 * each get() is filled by the type the constructor expects. single keeps one instance for the app,
 * factory makes a new one per request, and viewModel ties one to a ViewModelStore.
 */
package di

import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel

/** The app's Koin definitions: every class that the code asks Koin for. */
object ModuleRegistry {
    val appModule = module {
        // change
        viewModel { com.zalvenor.kreplacement.ui.change.ChangeViewModel(get()) }
        viewModel { com.zalvenor.kreplacement.ui.change.ExpendViewModel(get(), get()) }
        // pickers
        single { repository.TransferRepository(androidContext()) }
        viewModel { com.zalvenor.kreplacement.ui.transfer.TransferViewModel() }
        viewModel { com.zalvenor.kreplacement.ui.files.EditModeViewModel() }
        viewModel { com.zalvenor.kreplacement.ui.files.FileViewModel(get()) }
        // shell
        single { com.google.gson.Gson() }
        single { localstore.LocalStore() }
        single { remotestore.RemoteStore() }
        // Bound to the AppService interface, so code must ask for AppService, not for
        // AppServiceImpl.
        single<service.AppService> { impl.AppServiceImpl() }
        single { appconfig.AppConfig() }
        factory { cachestore.CacheStore.instance() }
        single { com.hncj.android.repository.network.api.service.LoginService() }
        // One MainScope is shared by everyone who asks for it, so cancelling it stops every user's
        // work.
        single<kotlinx.coroutines.CoroutineScope> { kotlinx.coroutines.MainScope() }
        single { app.service.CommonService() }
        single { app.dialog.DialogManager() }
        single { app.network.error.TokenStore() }
        single { app.network.error.RevenueCatSubscriptionManger() }
        viewModel { com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel() }
        viewModel { com.zalvenor.kreplacement.ui.memo.TravelMemoViewModel() }
        // transfer
        single { app.transfer.send.TransferData() }
        // Declared as single, not viewModel, so one instance lives as long as Koin does, across
        // screens.
        single { app.transfer.send.TransferViewModel2(get()) }
        single { com.zalvenor.kreplacement.ui.main.DataViewModel() }
        single { com.zalvenor.kreplacement.ui.record.RecordRepository(get(), get(), androidContext()) }
        // The cast gives the definition the type TransferAdapterHolder, so it is found under that
        // type.
        factory { app.transfer.TransferHolderFactory() as com.zalvenor.kreplacement.ui.transfer.TransferAdapterHolder }
        // records
        single { com.hncj.android.repository.db.RecordDatabase.create(androidContext()) }
        // The DAO comes from the one database instance defined above.
        single { get<com.hncj.android.repository.db.RecordDatabase>().recordDao() }
        viewModel { com.zalvenor.kreplacement.ui.record.RecordViewModel() }
    }
}
