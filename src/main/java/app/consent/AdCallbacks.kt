/*
 * Carries a reward ad's result code back to the caller. Both callable classes pass the code
 * through unchanged and return whatever the wrapped function returns.
 */
package app.consent

import android.app.Activity

/** The screen that asks for a reward ad. */
class AdHost(val activity: Activity)

/** A reward ad request: the screen and the ad type. */
class AdController(val host: AdHost, val config: Int)

/** Hands the reward ad's result code to the callback. */
class AdClickListener(
    private val callback: (Any?) -> Any?,
    private val host: AdHost,
    private val config: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(code: Any?): Any? = callback(code)
}

/** Hands the reward ad's result code on to the listener. */
class AdRequestCallback(private val kind: Int, private val listener: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(code: Any?): Any? = listener(code)
}
