/*
 * A suspend function object that a launcher invokes with its scope. It touches only the activity's
 * dialog and a toast, so it must run on the main thread.
 */
package app.user

import com.zalvenor.kreplacement.ui.user.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** On the main thread once the feedback is sent: the loading dialog goes and a toast thanks the user. */
class FeedbackUploadedBlock(private val activity: FeedbackActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dialog.dismiss()
        // x0 reads only the context, message and duration here. 1500 is not over 2000, so the
        // toast is LENGTH_SHORT.
        com.bumptech.glide.f.x0(activity, "反馈成功，感谢您的反馈", 2, 1500L, null)
    }
}
