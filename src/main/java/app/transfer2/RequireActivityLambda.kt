/*
 * Wraps a fragment as a function returning its host activity through requireActivity, which throws
 * when detached.
 */
package app.transfer2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityLambda(
    private val fragment: Fragment,
    private val index: Int,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
