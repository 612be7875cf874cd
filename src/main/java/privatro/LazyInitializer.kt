/*
 * The kind picks the view model class and the owner lambda picks the store. Creation extras come
 * from the owner when it is a ComponentActivity, and from the fragment otherwise.
 */
package privatro

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.koin.viewmodel.createViewModel
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.record.RecordViewModel

/**
 * A fragment's Koin view model in the store of the owner: kind 0 the records view model, 7 the tab
 * switch ad view model, any other the pickers' edit-mode view model.
 */
class LazyInitializer<T : ViewModel>(
    private val fragment: Fragment,
    private val owner: () -> ViewModelStoreOwner,
    private val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val storeOwner = owner()
        val extras = (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras
        // Every kind other than 0 and 7, for example 3, gives EditModeViewModel.
        val type = when (kind) {
            0 -> RecordViewModel::class
            7 -> TabSwitchInsertAdViewModel::class
            else -> EditModeViewModel::class
        }
        // The cast to T is unchecked, so a T that does not match the kind fails only where the
        // caller uses the result.
        return createViewModel(type, storeOwner.viewModelStore, extras, com.bumptech.glide.f.P(fragment)) as T
    }
}
