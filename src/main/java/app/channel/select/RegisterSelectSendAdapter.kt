/*
 * Passes relay to m0.a_2.i first, then gives element to the receiver's A.
 */
package app.channel.select

import app.channel.select.g

val REGISTER_SELECT_SEND_ADAPTER: (Any?, Any?, Any?) -> Unit = { receiver, relay, element ->
    val instance = receiver as g
    m0.a_2.i(relay)
    instance.A(element)
}
