/*
 * Lets an implementation decide whether each passed action runs.
 */
package app.ui.compose

interface Throttler {
    fun throttle(action: () -> Unit)
}
