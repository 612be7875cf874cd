/*
 * Returns the receiver cast to g, but throws its p() when the select result is i_2.l.
 */
package app.channel.select

import app.channel.select.g
import app.channel.select.i_2

val PROCESS_RESULT_SELECT_SEND_ADAPTER: (Any?, Any?, Any?) -> Any? = { receiver, _, selectResult ->
    val instance = receiver as g
    if (selectResult === i_2.l) throw instance.p()
    instance
}
