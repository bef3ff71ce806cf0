package app.lib.base.core.arch.state.event

/** The event that sends the face picture at [path] to the scan. */
class GoSearch(val path: String)
