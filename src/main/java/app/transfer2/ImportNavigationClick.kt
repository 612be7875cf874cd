/*
 * Click listener for the import screen: modes 0 and 1 both open MainActivity and finish the
 * hosting activity, while any other mode opens ImportDetailActivity and leaves the current
 * activity in place.
 */
package app.transfer2

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import com.zalvenor.kreplacement.ui.transfer.TransferImportFragment

class ImportNavigationClick(private val fragment: TransferImportFragment, private val mode: Int) :

    (View) -> Unit {

    override fun invoke(view: View) {

        when (mode) {

            0 -> {
                fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
                // requireActivity throws if the fragment is no longer attached, whereas the Intent
                // above takes the nullable activity.
                fragment.requireActivity().finish()
            }

            1 -> {
                fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
                fragment.requireActivity().finish()
            }

            else -> {
                fragment.startActivity(Intent(fragment.activity, ImportDetailActivity::class.java))
            }
        }
    }
}
