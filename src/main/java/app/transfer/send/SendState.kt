/*
 * Per-file progress shared between sendFile, which adds to baseBytes, and that file's progress
 * coroutine. send sets cancelled when the file ends, whether it went out whole or not.
 */
package app.transfer.send

/** Progress of the file being sent, shared with its SendProgressCoroutine. */
class SendState {
    /** Set once the file is out; the progress loop then stops and sets done. */
    @Volatile var cancelled = false
    @Volatile var done = false
    var sentBytes = 0L

    /** Bytes of this file written so far. */
    @Volatile var baseBytes = 0L
    var speed = 0L
    var eta = 0L
    var percentText = ""
}
