/*
 * One shared observer that only logs each VIP change, null included.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import androidx.lifecycle.Observer
import app.base.log.VLog

object VipObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        VLog.scoped("magic:cam").i("修图首页, vip 变化: $t")
    }

}
