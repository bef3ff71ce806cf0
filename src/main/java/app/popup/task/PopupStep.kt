/*
 * Declares a single no-argument action, so any lambda can serve as a step.
 */
package app.popup.task

fun interface PopupStep {
    fun execute()
}
