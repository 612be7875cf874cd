/*
 * Click handler that flips the holder's checkBox between checked and unchecked on every click.
 */
package com.zalvenor.kreplacement.ui.record

import android.view.View

class RecordItemToggleClick(private val holder: RecordAdapter.RecordItemViewHolder) : (View)->Unit {

    override fun invoke(it: View) {
        holder.binding.checkBox.toggle()
    }

}
