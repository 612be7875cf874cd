/*
 * Lists contacts for selection, with a select-all button and a letter index bar that jumps to
 * section headers. loadData starts collecting contacts for loadType and runs a
 * ContactsRepeatCollector, both tied to the view lifecycle. initView must run before loadContacts
 * or updateSideHint, because both use the lateinit adapter. Row taps and select-all go to the
 * activity-scoped EditModeViewModel, which the companion also exposes.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.f
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import common.gone
import common.onClick
import common.visible
import delegates.EmptyState as SavedStateDelegate
import kotlinx.coroutines.launch
import model.SectionHeader
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import widget.IndexBarListener
import app.transfer2.ContactsRepeatCollector

class TransferContactsFragment : BaseFragment<FragmentTransferContactsBinding>() ,IndexBarListener {
    /**
     * Passed to collectContacts, so it decides which contacts are loaded.
     */
    val loadType: Int by SavedStateDelegate

    private val viewModel: TransferViewModel by activityViewModel()
    val editModeViewModel: EditModeViewModel by activityViewModel()

    /**
     * Computed on first use, when initView hands it to the index bar.
     */
    private val letters : List<String> by lazy {
        contacts.LetterIndex.letters
    }

    lateinit var adapter: ContactsAdapter

    override fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectContacts(editModeViewModel, loadType)
        }
        viewLifecycleOwner.lifecycleScope.launch { ContactsRepeatCollector(this@TransferContactsFragment).run() }
    }

    override fun initView() = with(viewBinding) {
        btnAll.onClick { editModeViewModel.selectAllItem() }
        // Each tapped row is passed to editModeViewModel.selectItem.
        adapter = ContactsAdapter { item -> editModeViewModel.selectItem(item) }
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        indexBar.setLetters(letters)
        indexBar.listener =  this@TransferContactsFragment
    }

    /** Shows the rows of the contacts, checking none. */
    fun loadContacts(list: List<*>) = adapter.submit(list, emptySet())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferContactsBinding {
        return FragmentTransferContactsBinding.inflate(inflater, container, false)
    }

    /**
     * Only hiding is handled here. The hint is shown again in updateSideHint.
     */
    override fun setSideHintVisible(visible: Boolean) {
        if (!visible){
            with(viewBinding){
                sideHint.gone()
            }
        }

    }

    override fun updateSideHint(offset: Float, letter: String?) {
        with(viewBinding){
            // The header is found by equality with a new SectionHeader, and a null letter is
            // looked up as "nothing". With no match the index is -1 and the list does not scroll.
            val index = adapter.currentList.indexOf(SectionHeader(letter?:"nothing"))
            if (index >= 0){
                // initView installs a LinearLayoutManager, so this cast holds as long as that
                // stays the case.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // An offset of 0 puts the matching header at the top of the visible list.
                layoutManager.scrollToPositionWithOffset(index, 0)
            }
            // The hint follows the touch offset from the index bar, moved up by f.B(this, 33).
            sideHint.translationY =   offset - f.B(this@TransferContactsFragment, 33)
            sideHint.text =letter
            sideHint.visible()

        }
    }


    /**
     * The static getter returns the same activity-scoped instance that receives row taps.
     */
    companion object {
        /** The selection of the fragment's contacts, for the Java selection listener. */
        @JvmStatic
        fun getViewModel(fragment: TransferContactsFragment): EditModeViewModel = fragment.editModeViewModel
    }
}
