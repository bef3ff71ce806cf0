package app.preview.vip

import androidx.lifecycle.MutableLiveData

/**
 * The user's membership. Nothing in this program grants it: it stays false (not a member) unless
 * a purchase, or a test's own call, sets it.
 */
object VipManager {
    val isVip = MutableLiveData(false)
}
