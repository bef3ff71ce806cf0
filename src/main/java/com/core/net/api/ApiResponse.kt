package com.core.net.api

/** A backend answer; [businessCode] 0 is success (AppHelpers.isSuccess). */
open class ApiResponse(val businessCode: Int)
