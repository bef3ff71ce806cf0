/*
 * Bridges a fragment result callback to a suspended coroutine: the boolean result resumes the
 * continuation, and the fragment argument is ignored.
 */
package app.popup.task

import androidx.fragment.app.Fragment
import app.storage.core.bean.ResultConsumer
import kotlin.Result
import kotlin.coroutines.Continuation

/** 继续回调 */
class ResumeCallback<T, O>(
    private val continuation: Continuation<Boolean>
) : ResultConsumer<Fragment?, Boolean> {
    override fun accept(fragment: Fragment?, result: Boolean) {
        continuation.resumeWith(Result.success(result))
    }
}
