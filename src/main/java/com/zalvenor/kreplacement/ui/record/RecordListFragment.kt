/*
 * Fragment that shows records in a RecyclerView whose ConcatAdapter chains two RecordAdapters with
 * a FeedAdAdapter between them. Both record adapters share one RecordFragmentRef, so item clicks
 * in either list come back to this fragment. observeData runs RecordListFragmentObserver in the
 * view lifecycle scope. The companion's openApkInstaller is the common path the click actions use
 * to open an APK.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zalvenor.kreplacement.databinding.FragmentRecyclerViewBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import delegates.EmptyState
import filemodel.RecordData
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import recordlist.RecordFragmentRef
import recordlist.RecordListFragmentObserver
import java.io.File

class RecordListFragment : BaseFragment<FragmentRecyclerViewBinding>() {

    companion object {

        /**
         * Hands the file at data.path to a package installer as a content URI from the app's
         * FileProvider, whose authority is packageName plus ".fileprovider". getUriForFile throws
         * IllegalArgumentException if no provider has that authority or if its paths do not cover
         * the file. requireContext throws if the fragment is detached. The read grant lets the
         * installer open the URI.
         */
        fun openApkInstaller(fragment: RecordListFragment, data: RecordData) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "${fragment.requireContext().packageName}.fileprovider",
                    File(data.path)
                ), "application/vnd.android.package-archive"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            fragment.startActivity(intent)
        }

        /**
         * getViewModel and getRecordViewModel return the same activity-scoped RecordViewModel, and
         * getLoadType and getRecordType both return loadType.
         */
        @JvmStatic fun getViewModel(fragment: RecordListFragment): RecordViewModel = fragment.viewModel.value
        @JvmStatic fun getRecordViewModel(fragment: RecordListFragment): RecordViewModel = fragment.viewModel.value
        @JvmStatic fun getLoadType(fragment: RecordListFragment): Int = fragment.loadType
        @JvmStatic fun getRecordType(fragment: RecordListFragment): Int = fragment.loadType

    }

    /**
     * Read by RecordEntityClickAction, which ignores clicks while this is 0.
     */
    var loadType: Int by EmptyState

    /** The activity's view model, shared with the tab and the other page. */
    @JvmField val viewModel = activityViewModel<RecordViewModel>()
    lateinit var recordAdapter1: RecordAdapter
    lateinit var recordAdapter2: RecordAdapter
    lateinit var feedAdAdapter: FeedAdAdapter
    lateinit var emptyAdapter: EmptyAdapter
    lateinit var adapter: ConcatAdapter
    private val actionHandler = RecordFragmentRef(this)
    override fun observeData() {
        // Launched in the view's lifecycle scope, so the observer is cancelled when the view is
        // destroyed, even if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch { RecordListFragmentObserver(this@RecordListFragment)() }
    }

    override fun initView() {
        recordAdapter1 = RecordAdapter(actionHandler)
        recordAdapter2 = RecordAdapter(actionHandler)
        feedAdAdapter = FeedAdAdapter(requireActivity())
        emptyAdapter = EmptyAdapter()
        // The order sets the layout: the first record list, then the feed rows, then the second
        // record list.
        adapter =
            ConcatAdapter(
                recordAdapter1,
                feedAdAdapter,
                recordAdapter2
            )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return FragmentRecyclerViewBinding.inflate(
            inflater, parent, false
        )
    }

}
