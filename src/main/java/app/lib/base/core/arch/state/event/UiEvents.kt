package app.lib.base.core.arch.state.event

/** A job moved on to [stage] (for an upload, the share sent so far, e.g. "40%"). */
data class ProgressUpdate(val stage: String)

/** A toast to show with [msg]; [extra] is a key and value that go with it. */
data class ShowToast(val msg: String, val extra: Pair<String, String>)
