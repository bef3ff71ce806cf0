/*
 * Implements Listener with an onEvent that ignores every call.
 */
package app.analytics

import app.base.callback.Listener

class NoopListener : Listener {
    override fun onEvent() {}
}
