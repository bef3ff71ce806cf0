package com.lz.bb.lib_cache

/** How soon a queued download runs. */
enum class Priority {
    DEFAULT
}
