/*
 * Holds one nullable value in a StateFlow. Every setter goes through update, and clearData and
 * reset both set the value back to null.
 */
package com.zalvenor.kreplacement.ui.main

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The phone this one is paired with (the sender's DeviceInfo once scanned); null when none. */
class DataViewModel : ViewModel() {
    val state = MutableStateFlow<Any?>(null)

    fun update(value: Any?) {
        state.value = value
    }

    fun setCurrent(value: Any?) = update(value)

    fun clearData() = update(null)

    fun reset() = update(null)
}
