package app.common.executor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs jobs for a page when it is started: at once if it is, else when it starts; never after it is destroyed. */
class LifecycleExecutor private constructor(private val owner: LifecycleOwner) {

    companion object {
        @JvmStatic
        fun of(owner: LifecycleOwner) = LifecycleExecutor(owner)
    }

    fun submit(job: Runnable) {
        val lifecycle = owner.lifecycle
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> job.run()
            lifecycle.currentState == Lifecycle.State.DESTROYED -> Unit
            else -> lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                        if (event == Lifecycle.Event.ON_START) job.run()
                    }
                }
            })
        }
    }

    fun execute(job: Runnable) = submit(job)
}
