/*
 * Builds a view model on demand for a fragment: it resolves the store owner from the supplied
 * provider, picks creation extras and a scope, then creates a TransferViewModel or
 * TabSwitchInsertAdViewModel according to the index.
 */
package app.transfer2

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.koin.viewmodel.createViewModel
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

internal class ViewModelProviderLambda(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val index: Int,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val storeOwner = ownerProvider()
        val store = storeOwner.viewModelStore
        // An activity owner supplies its own default extras; any other owner falls back to the
        // fragment's extras.
        val creationExtras = if (storeOwner is ComponentActivity) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            fragment.defaultViewModelCreationExtras
        }
        val scope = com.bumptech.glide.f.P(fragment)
        // Indices 0 and 1 both yield TransferViewModel; every other index, negative ones included,
        // yields TabSwitchInsertAdViewModel.
        return when (index) {
            0, 1 -> {
                createViewModel(
                    TransferViewModel::class,
                    store,
                    creationExtras,
                    scope
                )
            }
            else -> {
                createViewModel(
                    TabSwitchInsertAdViewModel::class,
                    store,
                    creationExtras,
                    scope
                )
            }
        }
    }
}
