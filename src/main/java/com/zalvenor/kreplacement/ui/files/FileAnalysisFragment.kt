/*
 * Registers itself as permissionCallback, then runs FilePermissionStep with kind 4 once its view
 * exists. Subclasses only implement onStorageReady.
 */
package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.consent.FilePermissionStep
import com.zalvenor.kreplacement.ui.main.BaseFragment

/**
 * A file page that reads all of the storage: once its view is there it asks for all-files access
 * (FilePermissionStep 4), and onStorageReady runs when the access is there.
 */
abstract class FileAnalysisFragment : BaseFragment<ViewBinding>() {
    abstract fun onStorageReady()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionCallback = this
        FilePermissionStep(this, 4)()
    }
}
