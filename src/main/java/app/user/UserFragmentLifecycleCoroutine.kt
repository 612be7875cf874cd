package app.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.user.UserFragment

// Runs the fragment's block each time its lifecycle reaches CREATED.
suspend fun UserFragment.userFragmentLifecycleCoroutine() {
    // This suspends until the lifecycle is destroyed and cancels the block whenever the state
    // drops below CREATED.
    repeatOnLifecycle(
        Lifecycle.State.CREATED,
        UserFragmentBlock(2, null)
    )
}
