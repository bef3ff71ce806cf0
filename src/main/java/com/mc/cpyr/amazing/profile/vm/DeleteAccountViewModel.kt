package com.mc.cpyr.amazing.profile.vm

import app.base.vm.BaseViewModel
import app.ui.helper.showToast
import com.common.lib.core.biz.result.RequestResult
import com.mc.cpyr.amazing.profile.data.repository.UserRepository
import com.mc.cpyr.amazing.profile.manager.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteAccountViewModel : BaseViewModel() {

    /**
     * Asks the service to delete the signed-in account. The request outlives the page, which
     * closes as soon as the user state clears; a failure is shown as a toast.
     */
    fun deleteAccount() {
        val token = UserManager.token ?: return
        GlobalScope.launch(Dispatchers.Main.immediate) {
            UserRepository.instance.deleteAccount(token).collect {
                if (it is RequestResult.Failure) showToast(it.message)
            }
        }
    }
}
