/*
 * Shows the import progress screen. initView wires the back, cancel and detail buttons to
 * ImportNavigationClick handlers told apart by the indices 0, 1 and 2. It also starts the
 * animation, fills the two labels, clears the status held by the injected TransferViewModel2 and
 * calls AdManager.showAd. Nothing is observed, so the screen shows only what the fields hold when
 * initView runs.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.flow.AdManager
import common.onClick
import delegates.EmptyState
import app.transfer.send.TransferViewModel2
import app.transfer2.ImportNavigationClick
import com.zalvenor.kreplacement.databinding.FragmentTransferImportBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import org.koin.android.ext.android.inject

class TransferImportFragment : BaseFragment<FragmentTransferImportBinding>() {

    private val viewModel: TransferViewModel2 by inject()
    private var importPath = ""
    /**
     * Public field read only once, in initView, into textTime; it must be set before the view is
     * built, and later changes are not shown.
     */
    @JvmField var content = ""

    private val loadType: Int by EmptyState

    override fun observeData() {

    }

    override fun initView() {
        // 1. 设置点击事件
        viewBinding.btnBack.onClick(ImportNavigationClick(this, 0))
        viewBinding.btnCancel.onClick(ImportNavigationClick(this, 1))
        viewBinding.animationView.playAnimation()
        importPath = ""
        viewBinding.btnCancel.text = ""
        viewBinding.textFinish.text = "$importPath"
        viewBinding.textTime.text = "$content"
        // Clears whatever status the injected view model still held when this screen is set up.
        viewModel.status.value = null
        viewBinding.btnDetail.onClick(ImportNavigationClick(this, 2))
        AdManager.showAd(14, requireActivity(), null, null)
    }

    override fun loadAd() {
        AdManager.loadAd(requireActivity(), viewBinding.adContainer)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferImportBinding {
        return FragmentTransferImportBinding.inflate(inflater, container, false)
    }

    companion object : app.consent.Companion(0, 0) {
        @JvmField val delegatedProperties = arrayOf<kotlin.reflect.KProperty<*>>(TransferImportFragment::loadType)
        @JvmField val transferStateDelegate = EmptyState
    }
}
