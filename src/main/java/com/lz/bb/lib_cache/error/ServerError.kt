package com.lz.bb.lib_cache.error

/** The server answered with an error. */
class ServerError(message: String) : Exception(message)
