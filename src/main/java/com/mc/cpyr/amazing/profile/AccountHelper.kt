package com.mc.cpyr.amazing.profile

import com.mc.cpyr.amazing.profile.data.repository.UserRepository
import com.mc.cpyr.amazing.profile.manager.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object AccountHelper {

    /**
     * Signs out: the user state clears at once, and the service is told to end the session (after
     * any request made before, such as a deletion).
     */
    fun logout() {
        val token = UserManager.token
        UserManager.clear()
        token ?: return
        GlobalScope.launch(Dispatchers.Main.immediate) { UserRepository.instance.logout(token).collect() }
    }
}
