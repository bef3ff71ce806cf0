package com.common.lib.business.config

/** The business switch of the QR contact; this build holds no setting for it. */
object BusinessQrSwitch {
    @JvmStatic
    fun getInstance(): BusinessQrSwitch = this
}
