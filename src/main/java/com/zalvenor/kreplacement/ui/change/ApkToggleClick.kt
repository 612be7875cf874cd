/*
 * Click handler that toggles the checkbox in the held row's binding.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.View

class ApkToggleClick(val holder: ChangeApkAdapter.ApkInfoViewHolder) :
    (View) -> Unit {
    override fun invoke(it: View) {
        holder.binding.checkbox.toggle()
    }
}
