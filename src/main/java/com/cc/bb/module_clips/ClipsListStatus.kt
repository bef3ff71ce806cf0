/*
 * Declaration order defines progress, so isAtLeast compares by ordinal.
 */
package com.cc.bb.module_clips

enum class ClipsListStatus {
    NOT_DOWNLOAD,
    DO_DOWNLOADING,
    DONE_DOWNLOAD,
    SEL_INDEX;

    fun isAtLeast(status: ClipsListStatus): Boolean = this >= status
}
