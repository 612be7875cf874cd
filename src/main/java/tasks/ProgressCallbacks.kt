/*
 * Has no members; its private constructor leaves none the only instance.
 */
package tasks

/** The progress hooks of a transfer task; [none] reports nothing. */
class ProgressCallbacks private constructor() {
    companion object {
        @JvmField
        val none = ProgressCallbacks()
    }
}
