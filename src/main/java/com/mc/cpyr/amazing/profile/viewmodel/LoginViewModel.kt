package com.mc.cpyr.amazing.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel

/** The login pages' shared state. */
class LoginViewModel : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()

    /** Whether the user agreed to the user agreement and the privacy policy. */
    var agreed = false
}
