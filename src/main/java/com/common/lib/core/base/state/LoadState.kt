package com.common.lib.core.base.state

/** A list load's state with its [data]: [More] rows were added, [End] the last rows came. */
sealed class LoadState(val data: Any?) {
    class More(data: Any?) : LoadState(data)
    class End(data: Any?) : LoadState(data)
    class Error(data: Any?) : LoadState(data)
}
