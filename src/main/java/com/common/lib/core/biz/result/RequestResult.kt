package com.common.lib.core.biz.result

/** The outcome of one request to a service: its data, or the message that tells why it failed. */
sealed class RequestResult {
    class Success(val data: Any? = null) : RequestResult()
    class Failure(val message: String) : RequestResult()
}
