package com.mc.cpyr.txapi.common.exception

/** The cloud SDK's exception under the name the callers use. */
typealias TencentCloudSDKException = com.tencentcloudapi.common.exception.TencentCloudSDKException
