/*
 * Fragment that lists installed apps in an ApkAdapter, with an index bar for jumping to a letter.
 * As the SideHintListener, it scrolls to the first HeaderItem titled with the touched letter and
 * shows sideHint at the reported offset. It hides the hint only when the bar reports it invisible.
 * observeData launches AppPickerJob in the view lifecycle scope, and rows reach the list through
 * handleTransferAppSharedState.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.click.ViewActionHandler as ViewClickAction
import com.bumptech.glide.B
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding
import com.zalvenor.kreplacement.ui.app.ApkAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import delegates.EmptyState
import indexbar.SideHintListener
import kotlinx.coroutines.launch
import app.apk.HeaderItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.transfer2.IndexLetters
import app.transfer2.TransferAppFragmentHolder
import common.ClickBinder

class TransferAppFragment : BaseFragment<FragmentTransferContactsBinding>(), SideHintListener {

    companion object

    var loadType: Int by EmptyState
    val transferViewModel by viewModel<TransferViewModel>()
    val viewModel by activityViewModel<EditModeViewModel>()
    /**
     * Alias of the activity-scoped viewModel; transferViewModel, by contrast, is scoped to this
     * fragment alone.
     */
    val editModeViewModel: EditModeViewModel get() = viewModel

    lateinit var adapter: ApkAdapter
    private val letters by lazy(IndexLetters.letters)

    override fun onSideHintVisibilityChange(visible: Boolean) {
        if (!visible) {
            ClickBinder.hide(binding.sideHint)
        }
    }

    override fun showSideHint(offsetY: Float, char: String) {
        val list = adapter.currentList
        // indexOfFirst gives -1 when no header has that title, so the list stays put but the hint
        // still shows the letter.
        val pos = list.indexOfFirst { it is HeaderItem && (it.title == char) }
        if (pos >= 0) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // An offset of 0 puts the header at the top edge of the list.
            layoutManager.scrollToPositionWithOffset(pos, 0)
        }
        binding.sideHint.translationY = offsetY - B(33)
        binding.sideHint.text = char
        ClickBinder.show(binding.sideHint)
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch(block = AppPickerJob(this))
    }

    override fun initView() {
        ClickBinder.bindClick(binding.btnAll, ViewClickAction(this, 27))
        adapter =
            ApkAdapter(
                requireContext(),
                TransferAppFragmentHolder(this)
            )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The listener is set only after adapter is assigned, so side-hint callbacks find the
        // lateinit adapter ready.
        binding.indexBar.setData(letters)
        binding.indexBar.listener = this
    }

    /** Shows the installed apps, a header per letter. */
    fun handleTransferAppSharedState(rows: List<app.apk.ListItem>) = adapter.submitList(rows)

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ViewBinding {
        return FragmentTransferContactsBinding.inflate(
            inflater, parent, false
        )
    }

}
