package com.lz.bb.lib_cache.error

/** The download's folder cannot be written. */
class StorageReadWriteError(message: String) : Exception(message)
