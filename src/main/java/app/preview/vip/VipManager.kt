package app.preview.vip

import androidx.lifecycle.MutableLiveData

/**
 * Whether the user is a VIP. Only a confirmed purchase may set it; nothing in this build does, so
 * it stays false.
 */
object VipManager {
    val isVip = MutableLiveData(false)
}
