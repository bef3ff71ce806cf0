package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Coroutines that live as long as the app, on the main thread; one failing leaves the others. */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)
