package app.ad.api

import app.base.log.VLog

/**
 * An api of the ad kit, named by [getApiName], which is also the tag of its log lines.
 */
abstract class BaseApi {

    abstract fun getApiName(): String

    fun log(tag: String, msg: String) {
        VLog.scoped(getApiName()).log("$tag: $msg")
    }
}
