package com.lz.bb.lib_cache.error

/** The download's folder has too little space for the file. */
class StorageSpaceNotEnoughError(message: String) : Exception(message)
