package com.mc.cpyr.lib_common.utils

/** How the user came to a page: through a bottom tab, or from the unlock screen. */
enum class Source {
    TAB, UNLOCK
}
