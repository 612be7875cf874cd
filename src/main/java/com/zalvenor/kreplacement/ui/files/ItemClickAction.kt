/*
 * Turns a fixed item and callback into a click handler that passes the item on, ignoring the
 * clicked view.
 */
package com.zalvenor.kreplacement.ui.files

import android.view.View
import items.ListItem as ClickableItem

class ItemClickAction(
    private val item: ClickableItem,
    private val callback: (ClickableItem) -> Unit,
) : (View) -> Unit {
    override fun invoke(v: View) {
        callback(item)
    }
}
