/*
 * Gives every fragment a binding, a fixed run of setup hooks, EventBus registration tied to the
 * view, and a storage-permission flow. That flow turns on one pending action:
 * withStoragePermission stores it, and checkStoragePermission either runs it or launches a
 * request. The launcher callbacks then run the action when access is there, or drop it. The static
 * helpers let click code wrap a tap in the flow with a per-view tap interval, or hand it to
 * AdGatedClickListener with mode 0 or 1.
 */
package com.zalvenor.kreplacement.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.PermissionUtils
import app.consent.AdGatedClickListener
import app.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent

/**
 * Base of the app's fragments. The subclass builds its binding in one of inflateBinding,
 * createBinding or createViewBinding; once the view exists the hooks run in this order: view
 * setup (initView, initViews), listeners (initListener, setClickListeners, setListeners), data
 * (observeData, observeState, initObserver, collectData, loadData), then ads (initAd, showAd,
 * loadAd). A subclass with @Subscribe methods is on the EventBus while its view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), KoinComponent {

    /** The binding, also read as viewBinding; set in onCreateView. */
    lateinit var binding: VB
    /**
     * viewBinding is the same object as binding; both are assigned together in onCreateView and
     * throw if read before it runs.
     */
    lateinit var viewBinding: VB

    /**
     * Backing field of loadingDialog. dismissLoadingDialog reads it directly, so it never builds a
     * dialog just to close it.
     */
    private var dialog: LoadingDialog? = null

    /** The screen's loading dialog; a subclass may set its own, else one is made on first use. */
    var loadingDialog: LoadingDialog
        get() = dialog ?: LoadingDialog(requireActivity()).also { dialog = it }
        set(value) {
            // Assigning a new dialog does not dismiss the one held before.
            dialog = value
        }

    /** Read by FilePermissionStep when all-files access is ready. */
    var permissionCallback: Any? = null

    /** The tap that waits for storage access; runs once the access is there. */
    private var pendingAction: (() -> Unit)? = null

    // Launchers are registered while the fragment is built: registering later, in a click, throws.
    private val mediaPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) checkStoragePermission(this) else pendingAction = null
        }

    /** All-files access settings page for the storage check; the check goes on when it returns. */
    val storagePermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAllFilesResult() }

    /** All-files access settings page for the file analysis. */
    val analysisPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAllFilesResult() }

    /**
     * The three builders chain, so overriding any one of them is enough. With none overridden the
     * chain ends in createViewBinding, which throws with the class name.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = createBinding(inflater, container)
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = createViewBinding(inflater, container)
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} builds no binding")

    /**
     * The hooks are empty so that a subclass overrides only what it needs. onViewCreated calls all
     * of them each time the view is made again, for example on return from the back stack.
     */
    open fun initView() {}
    open fun initViews() {}
    open fun initListener() {}
    open fun setClickListeners() {}
    open fun setListeners() {}
    open fun observeData() {}
    open fun observeState() {}
    open fun initObserver() {}
    open fun collectData() {}
    open fun loadData() {}
    open fun initAd() {}
    open fun showAd() {}
    open fun loadAd() {}

    /**
     * The builders return ViewBinding, so the result is cast to VB without a check; each subclass
     * must return its own VB type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container) as VB
        viewBinding = binding
        return binding.root
    }

    /**
     * Registration comes after all the hooks, so events arrive only once views and observers are
     * set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        initListener()
        setClickListeners()
        setListeners()
        observeData()
        observeState()
        initObserver()
        collectData()
        loadData()
        initAd()
        showAd()
        loadAd()
        if (hasSubscribers()) EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here mirrors the registration in onViewCreated, so a fragment on the back
     * stack, whose view is gone, gets no events.
     */
    override fun onDestroyView() {
        if (hasSubscribers()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun hasSubscribers() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    /** True when the fragment has no activity or no view to work on. */
    fun isInvalid(): Boolean = !isAdded || activity == null || view == null

    /**
     * Only a dialog that exists and is showing gets dismissed; with none made this does nothing.
     */
    fun dismissLoadingDialog() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Runs the action now when storage access is there, else after asking for it. */
    fun withStoragePermission(action: () -> Unit) {
        // A second call before access arrives replaces the pending action, so only the latest tap
        // runs.
        pendingAction = action
        checkStoragePermission(this)
    }

    private fun onAllFilesResult() {
        // When access is still refused, the action is dropped so that a later grant cannot run a
        // stale tap.
        if (PermissionUtils.hasStoragePermission(requireContext())) runPending() else pendingAction = null
    }

    /**
     * The field is cleared before invoking. An action that calls withStoragePermission again
     * therefore keeps its new pending action, and no action can run twice.
     */
    private fun runPending() {
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }

    companion object {
        /**
         * Tap interval in milliseconds, given to AdGatedClickListener by the four bind helpers.
         */
        private const val CLICK_INTERVAL = 500L
        /** The time of each view's last permission tap, so that each view has its own interval. */
        private val lastPermissionClicks = java.util.WeakHashMap<View, Long>()

        /** Storage permissions asked at run time: media on Android 13 and up, else write access. */
        private fun runtimePermissions(): List<*> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionUtils.MEDIA_PERMISSIONS else PermissionUtils.WRITE_STORAGE_PERMISSIONS

        /**
         * Runs the pending action when storage access is there. Otherwise asks for the run-time
         * permissions first and then, from Android 11, opens the all-files access page.
         */
        @JvmStatic
        fun checkStoragePermission(fragment: BaseFragment<*>) {
            // The order of the cases matters. When hasStoragePermission is false and run-time
            // permissions are missing, those are requested first. Once all are granted, the media
            // callback comes back here with missing empty, and the all-files page opens.
            val context = fragment.requireContext()
            // The permission lists are typed List<*>, so each entry is cast to String.
            val missing = runtimePermissions().map { it as String }
                .filter { ContextCompat.checkSelfPermission(context, it) != android.content.pm.PackageManager.PERMISSION_GRANTED }
            when {
                PermissionUtils.hasStoragePermission(context) -> fragment.runPending()
                missing.isNotEmpty() -> fragment.mediaPermissionLauncher.launch(missing.toTypedArray())
                else -> fragment.storagePermissionLauncher.launch(
                    Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        .setData(Uri.fromParts("package", context.packageName, null))
                )
            }
        }

        /** A tap that needs storage access: the operation, then the click, once access is there. */
        @JvmStatic
        fun performPermissionClick(view: View, interval: Long, op: () -> Unit, fragment: BaseFragment<*>, click: (View) -> Unit) {
            // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the
            // interval.
            val now = SystemClock.elapsedRealtime()
            val last = lastPermissionClicks[view]
            // With interval 500, take taps at 1000 and 1300 ms: the second sees 300 < 500 and
            // returns. A tap at 1600 passes, since 600 >= 500.
            if (last != null && now - last < interval) return
            // Only taps that pass update the time. The WeakHashMap keys are weak, so an entry goes
            // away once its view is no longer referenced.
            lastPermissionClicks[view] = now
            // op runs before click, and both run only after access is granted. If access is
            // refused, neither runs.
            fragment.withStoragePermission {
                op()
                click(view)
            }
        }

        /**
         * Same behaviour as performPermissionClick, under a second name.
         */
        @JvmStatic
        fun performPermissionClick2(view: View, interval: Long, op: () -> Unit, fragment: BaseFragment<*>, click: (View) -> Unit) =
            performPermissionClick(view, interval, op, fragment, click)

        /** The transfer tab's receive tap (mode 0), without an ad. */
        @JvmStatic
        fun bindReceiveButton(fragment: BaseFragment<*>, view: ImageView, op: () -> Unit, click: (View) -> Unit) =
            view.setOnClickListener(AdGatedClickListener(false, fragment, view, CLICK_INTERVAL, op, click, 0))

        /**
         * Like bindReceiveButton, with no ad, but with mode 1 for the send tap.
         */
        @JvmStatic
        fun bindSendButton(fragment: BaseFragment<*>, view: ImageView, op: () -> Unit, click: (View) -> Unit) =
            view.setOnClickListener(AdGatedClickListener(false, fragment, view, CLICK_INTERVAL, op, click, 1))

        /** The clone tab's receive tap: the ad first, then the tap. */
        @JvmStatic
        fun bindReceiveClick(fragment: BaseFragment<*>, view: ImageView, op: () -> Unit, click: (View) -> Unit) =
            view.setOnClickListener(AdGatedClickListener(true, fragment, view, CLICK_INTERVAL, op, click, 0))

        /**
         * The clone tab's send tap: like bindReceiveClick, the ad comes first, but with mode 1.
         */
        @JvmStatic
        fun bindSendClick(fragment: BaseFragment<*>, view: ImageView, op: () -> Unit, click: (View) -> Unit) =
            view.setOnClickListener(AdGatedClickListener(true, fragment, view, CLICK_INTERVAL, op, click, 1))
    }
}
