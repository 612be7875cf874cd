/*
 * A no-argument factory that looks up one dependency through the Koin container of the given
 * component, with the index choosing the class. Indexes 0, 2, 4, 6, 8, 12, 13, 15 and 17 give
 * DataViewModel, and indexes 1, 3, 5, 7, 9, 10, 14, 16 and 18 give TransferViewModel2. Index 11
 * and indexes 19 to 28 give store, repository, service, config, client, Gson and CoroutineScope
 * types, and any other index, negatives included, resolves LoginService.
 */
package app.transfer2

import apiclient.ApiClient
import appconfig.AppConfig
import cachestore.CacheStore
import com.google.gson.Gson
import com.hncj.android.repository.network.api.service.LoginService
import localstore.LocalStore
import remotestore.RemoteStore
import repository.TransferRepository
import app.transfer.send.TransferViewModel2
import com.zalvenor.kreplacement.ui.main.DataViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

// Resolves one dependency from the root scope, chosen by index.
class KoinServiceProvider(
    val scope: KoinComponent,
    val index: Int
) : () -> Any {
    /**
     * Each call does a fresh lookup with no qualifier and no parameters, so whether the same
     * instance comes back depends on how the type is declared in the module; a type with no
     * definition makes Koin throw here.
     */
    override fun invoke(): Any = when (index) {
        0 -> scope.getKoin().get(DataViewModel::class, null, null)
        1 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        2 -> scope.getKoin().get(DataViewModel::class, null, null)
        3 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        4 -> scope.getKoin().get(DataViewModel::class, null, null)
        5 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        6 -> scope.getKoin().get(DataViewModel::class, null, null)
        7 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        8 -> scope.getKoin().get(DataViewModel::class, null, null)
        9 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        10 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        // LocalStore is also returned for index 22.
        11 -> scope.getKoin().get(LocalStore::class, null, null)
        12 -> scope.getKoin().get(DataViewModel::class, null, null)
        13 -> scope.getKoin().get(DataViewModel::class, null, null)
        14 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        15 -> scope.getKoin().get(DataViewModel::class, null, null)
        16 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        17 -> scope.getKoin().get(DataViewModel::class, null, null)
        18 -> scope.getKoin().get(TransferViewModel2::class, null, null)
        // Gson is also returned for index 26.
        19 -> scope.getKoin().get(Gson::class, null, null)
        20 -> scope.getKoin().get(TransferRepository::class, null, null)
        21 -> scope.getKoin().get(RemoteStore::class, null, null)
        22 -> scope.getKoin().get(LocalStore::class, null, null)
        23 -> scope.getKoin().get(service.AppService::class, null, null)
        24 -> scope.getKoin().get(AppConfig::class, null, null)
        25 -> scope.getKoin().get(ApiClient::class, null, null)
        26 -> scope.getKoin().get(Gson::class, null, null)
        27 -> scope.getKoin().get(CacheStore::class, null, null)
        28 -> scope.getKoin().get(CoroutineScope::class, null, null)
        else -> scope.getKoin().get(LoginService::class, null, null)
    }
}
