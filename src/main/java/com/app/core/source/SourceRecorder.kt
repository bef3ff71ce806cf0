package com.app.core.source

import com.mc.cpyr.lib_common.utils.Source

/** Remembers how the user last came to a page. */
object SourceRecorder {

    var current: Source? = null
        private set

    fun record(source: Source) {
        current = source
    }
}
