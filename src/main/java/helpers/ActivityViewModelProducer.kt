/*
 * Passes the activity's view model store, default creation extras and Koin scope to
 * createViewModel. The TransferViewModel is thus tied to the activity rather than to a fragment
 * that uses it.
 */
package helpers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.koin.viewmodel.createViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/** The activity's TransferViewModel from Koin, scoped to the activity. */
@OptIn(KoinInternalApi::class)
class ActivityViewModelProducer(private val activity: ComponentActivity, private val index: Int) : () -> ViewModel {
    override fun invoke(): ViewModel = createViewModel(
        TransferViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras, activity.getKoinScope()
    )
}
