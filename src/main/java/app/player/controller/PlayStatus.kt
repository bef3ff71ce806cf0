/*
 * Wraps a PlayState for LiveData; two instances are equal, and hash alike, exactly when their
 * states are equal.
 */
package app.player.controller

import com.mc.cpyr.amazing.player.PlayState

class PlayStatus(val state: PlayState) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PlayStatus) return false

		if (state != other.state) return false

		return true
	}

	override fun hashCode(): Int {
		return state.hashCode()
	}

	override fun toString(): String {
		return "PlayStatus(state=$state)"
	}
}
