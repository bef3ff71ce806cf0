package com.app.core.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The settings drawer's state: whether the user has a subscription. */
class SettingsViewModel : ViewModel() {

    enum class UserState { FREE, VIP }

    /** No purchase is known to this build, so the user stays FREE. */
    val userState: LiveData<UserState> = MutableLiveData(UserState.FREE)
}
