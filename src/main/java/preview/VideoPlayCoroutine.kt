/*
 * Each run builds a fresh controller, stores it on the activity and attaches it to the video view.
 * It then sets the URL held in the activity's companion and starts playback.
 */
package preview

import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xyz.doikki.videocontroller.StandardVideoController

/** Plays VideoPreViewActivity.videoUrl in the screen's player, with the standard controls titled videoName. */
class VideoPlayCoroutine(private val activity: VideoPreViewActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = StandardVideoController(activity)
        controller.addDefaultControlComponent(VideoPreViewActivity.videoName, false)
        activity.videoController = controller
        // The controller is attached before setUrl and start, so the controls are in place when
        // playback begins.
        activity.binding.videoView.setVideoController(controller)
        activity.binding.videoView.setUrl(VideoPreViewActivity.videoUrl)
        activity.binding.videoView.start()
    }
}
