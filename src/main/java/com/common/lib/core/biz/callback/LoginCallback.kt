package com.common.lib.core.biz.callback

/** The host of a login page, told when the user has logged in. */
interface LoginCallback {
    fun onLoginSuccess()
}
