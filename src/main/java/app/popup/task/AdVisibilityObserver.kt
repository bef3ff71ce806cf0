/*
 * Reacts to ad status changes for a popup fragment: ordinal 3 hides the content layout, ordinals 6
 * and 7 resume the waiting coroutine with true, and a null status is ignored.
 */
package app.popup.task

import android.view.View
import app.ad.function.Consumer
import com.mckj.api.biz.ad.entity.ad.AdStatus
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * 广告状态可见性观察者
 * 监听广告状态，隐藏内容布局或恢复等待中的协程
 */
class AdVisibilityObserver<T>(
    private val fragment: PopupFragment,
    private val continuation: Continuation<Boolean>
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        val status = obj as AdStatus? ?: return
        when (status.ordinal) {
            3 -> fragment.binding().contentLayout.visibility = View.GONE
            6, 7 -> continuation.resumeWith(Result.success(true))
        }
    }
}
