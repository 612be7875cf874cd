/*
 * Reacts to the process lifecycle's states for the tab-switch interstitial and adds a flow view of
 * any lifecycle's state. The extension seeds a flow with the current state and updates it from an
 * observer on every event.
 */
package app.consent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/**
 * The process lifecycle for the tab-switch interstitial: when the app leaves the front, a pending
 * request is dropped (the splash shows on return).
 */
class TabSwitchStateAction(private val model: TabSwitchInsertAdViewModel, completion: Continuation<*>?) :
    (Lifecycle.State, Continuation<Unit>) -> Any? {
    override fun invoke(state: Lifecycle.State, completion: Continuation<Unit>): Any? {
        // A lifecycle drops to CREATED after ON_STOP, so the request is cleared whenever the app
        // falls out of the started state.
        if (state == Lifecycle.State.CREATED) model.requested = false
        return Unit
    }
}

/** Lifecycle 2.7's currentStateFlow for the lifecycle 2.6 of this build: the lifecycle's state as a flow. */
val Lifecycle.currentStateFlow: StateFlow<Lifecycle.State>
    get() = MutableStateFlow(currentState).also { flow -> addObserver(LifecycleEventObserver { _, _ -> flow.value = currentState }) }
