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
import transferstate.DataViewModel

// Resolves one dependency from the root scope, chosen by index.
class KoinServiceProvider(
    val scope: o9.a_2,
    val index: Int
) : () -> Any {
    /**
     * Each index maps to a fixed requested class, and callers depend on that number, so reordering
     * or inserting branches changes what existing callers receive.
     */
    override fun invoke(): Any = when (index) {
        // Every branch asks the same root with no qualifier and no parameters, so indexes that
        // name the same class give the same result as each other.
        0 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        1 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        2 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        3 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        4 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        5 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        6 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        7 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        8 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        9 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        // Indexes 9 and 10 both request TransferViewModel2, so the alternation between the two
        // view models stops here.
        10 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        11 -> (scope.j().a as x9.a_2).d.a(null, LocalStore::class, null)
        12 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        13 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        14 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        15 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        16 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        17 -> (scope.j().a as x9.a_2).d.a(null, DataViewModel::class, null)
        18 -> (scope.j().a as x9.a_2).d.a(null, TransferViewModel2::class, null)
        19 -> (scope.j().a as x9.a_2).d.a(null, Gson::class, null)
        20 -> (scope.j().a as x9.a_2).d.a(null, TransferRepository::class, null)
        21 -> (scope.j().a as x9.a_2).d.a(null, RemoteStore::class, null)
        22 -> (scope.j().a as x9.a_2).d.a(null, LocalStore::class, null)
        23 -> (scope.j().a as x9.a_2).d.a(null, ApiClient::class, null)
        24 -> (scope.j().a as x9.a_2).d.a(null, AppConfig::class, null)
        25 -> (scope.j().a as x9.a_2).d.a(null, ApiClient::class, null)
        26 -> (scope.j().a as x9.a_2).d.a(null, Gson::class, null)
        27 -> (scope.j().a as x9.a_2).d.a(null, CacheStore::class, null)
        // Every index not listed, including negatives, falls to LoginService.
        28 -> (scope.j().a as x9.a_2).d.a(null, e8.b0_2::class, null)
        else -> (scope.j().a as x9.a_2).d.a(null, LoginService::class, null)
    }
}
