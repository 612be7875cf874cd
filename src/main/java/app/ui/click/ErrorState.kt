/*
 * A single mutable flag that starts false; the class is open for subclassing.
 */
package app.ui.click

/** Marks that a failure was reached; ViewActionHandler kind 0 sets it. */
open class ErrorState {
    var hasError = false
}
