/*
 * Every tab gets the same activity store, so their view models are shared; requireActivity throws
 * when the fragment is detached.
 */
package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The owner of a tab's shared view model: the fragment's activity. */
class OwnerProducer(private val fragment: Fragment, private val index: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
