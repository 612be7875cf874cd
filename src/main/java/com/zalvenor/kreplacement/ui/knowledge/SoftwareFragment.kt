/*
 * Inflates the software page layout without a generated binding. Each of the five entries gets a
 * SoftwareClickHandler with its index.
 */
package com.zalvenor.kreplacement.ui.knowledge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseFragment
import common.ClickBinder
import ui.knowledge.click.SoftwareClickHandler

/** The software knowledge page: five entries. */
class SoftwareFragment : BaseFragment<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_software, container, false)
        // ViewBinding has one method, getRoot, so the lambda wraps the inflated view as the
        // binding that BaseFragment stores and returns from onCreateView.
        return ViewBinding { view }
    }

    override fun setClickListeners() {
        // The list order sets the index: cl_1 gets 0 and cl_5 gets 4.
        listOf(R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.cl_4, R.id.cl_5).forEachIndexed { position, id ->
            ClickBinder.bindClick(binding.root.findViewById<View>(id)!!, SoftwareClickHandler(this, position))
        }
    }
}
