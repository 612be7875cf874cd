/*
 * requireActivity throws if the fragment is not attached, so this may run only between attach and
 * detach.
 */
package privatro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner of a fragment's view model: its activity, so that the fragment and the pages or
 * screens beside it share one instance.
 */
class LambdaWrapper(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
