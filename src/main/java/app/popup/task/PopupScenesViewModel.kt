package app.popup.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ad.LiveDataResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

/**
 * The state of a popup scene: the popup [item] with its ad, whether its ad is showing, the current
 * task's steps and the index of the step running, and the result of its ad check.
 */
class PopupScenesViewModel : ViewModel() {

    /** A popup and the position of its ad. */
    class Item(val adId: String)

    /** One step of a task: its [action], and its [state] (2 running, 3 done). */
    class Step(private val run: () -> Unit) {
        var state: Int = 0
        fun action() = run()
    }

    class Task(val steps: List<Step>)

    class Pages {
        var currentTask: Task? = null
    }

    var item: Item = Item("")
    val isShowing = AtomicBoolean(false)
    val liveData = MutableLiveData<LiveDataResult<Boolean>>()
    val pages = Pages()
    val pageItems = MutableLiveData<List<Step>>()
    val indexLive = MutableLiveData<Int>()

    /** Waits [millis] before the popup goes on. */
    suspend fun awaitTimeout(millis: Long) {
        delay(millis)
    }

    companion object {
        const val TAG = "PopupScenes"
    }
}
