package com.zalvenor.kreplacement.ui.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.csszx.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseFragment
import common.ClickBinder
import recordlist.RecordActionClickListener

/** Two entries into the records screen: the records sent and the records received. */
class RecordFragment : BaseFragment<ViewBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_record, container, false)
        return ViewBinding { view }
    }

    override fun setListeners() {
        ClickBinder.onClick(ViewCompat.requireViewById<View>(binding.root, R.id.btn_send), RecordActionClickListener(this, 0))
        ClickBinder.onClick(ViewCompat.requireViewById<View>(binding.root, R.id.btn_receive), RecordActionClickListener(this, 1))
    }
}
