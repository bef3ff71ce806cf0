package com.lz.bb.lib_cache.error

/** No network is connected. */
class NetworkError(message: String) : Exception(message)
