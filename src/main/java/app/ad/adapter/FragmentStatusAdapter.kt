/*
 * Turns AdListener callbacks on the dialog path into calls on one status block: AdEventDispatcher
 * calls a method here, which logs the event and passes the matching AdStatus on. Its code matches
 * ContextStatusAdapter line for line.
 */
package app.ad.adapter

import app.base.log.VLog
import com.mckj.api.biz.ad.entity.ad.AdStatus

class FragmentStatusAdapter constructor(private val block: (status: AdStatus) -> Unit) : BaseAdListener() {

    override fun onClick() {
        VLog.scoped("adController:adapter").apply {
            log("ad status: [onClick]")
        }
        block.invoke(AdStatus.CLICK)
    }

    override fun onError(msg: String) {
        // The base class logs the text; the block receives only ERROR, without the message.
        super.onError(msg)
        block.invoke(AdStatus.ERROR)
    }

    override fun onLoadEnd() {
        VLog.scoped("adController:adapter").apply {
            log("ad status: [LoadEnd]")
        }
        block.invoke(AdStatus.LOAD_END)
    }

    override fun onLoadSuccess() {
        VLog.scoped("adController:adapter").apply {
            log("ad status: [LoadSuccess]")
        }
        block.invoke(AdStatus.LOAD_SUCCESS)
    }

    override fun onClose() {
        VLog.scoped("adController:adapter").apply {
            log("ad status: [onClose]")
        }
        block.invoke(AdStatus.CLOSE)
    }

    override fun onNormal() {
        VLog.scoped("adController:adapter").apply {
            log("ad status: [Normal]")
        }
        block.invoke(AdStatus.NORMAL)
    }

    override fun onReward() {
        VLog.scoped("adController:adapter").apply {
            log("ad status: [onReward]")
        }
        // Also reached directly from AdManager when the audit switch is on, and then followed by
        // onClose.
        block.invoke(AdStatus.REWARD)
    }
}
