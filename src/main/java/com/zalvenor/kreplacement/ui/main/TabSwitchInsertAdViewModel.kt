/*
 * Plain fields with no observers. The four adStates slots match the four tabs of the main pager.
 */
package com.zalvenor.kreplacement.ui.main

import androidx.lifecycle.ViewModel

/**
 * The tab-switch interstitial. A tab requests it (requested) when the user
 * opens one of its screens; the next switch of tab shows it once. adStates marks, per tab, the
 * interstitial that is on screen until it closes.
 */
class TabSwitchInsertAdViewModel : ViewModel() {
    var requested = false
    val adStates = BooleanArray(4)
}
