/*
 * Logging helpers for the ad code: info lines through logging.AdLog, a helper that detaches a
 * view, and an error logger whose tag can be changed.
 */
package app.ad.log

import android.util.Log
import android.view.View
import android.view.ViewGroup

/** The ad library's log lines (log, also called d), on its logger logging.AdLog. */
object AdLog {
    @JvmStatic
    fun log(tag: String, msg: String) = logging.AdLog.info(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = log(tag, msg)
}

object AdViewUtils {
    /** Takes the view out of its parent, so it can be added to another. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

/** The ad library's error logger: tag, then error. */
object LoggerHolder {
    @JvmField
    val logger = Logger()

    class Logger {
        private var tag = "CJAdSdk"

        // Changes the tag of the one shared logger, so every later error from any caller uses it.
        fun tag(tag: String) = apply { this.tag = tag }

        fun error(e: Throwable) {
            // Logs at error level with the throwable attached, so the stack trace reaches logcat.
            Log.e(tag, e.message, e)
        }
    }
}
