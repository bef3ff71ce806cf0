/*
 * Observer that forwards a value to dispatch only if at least 2000 ms have passed since the last
 * forwarded one, logging and dropping the rest. lastEmitTime starts at 0, so the first value
 * passes.
 */
package app.files

import androidx.lifecycle.Observer
import app.base.log.VLog
import kotlin.math.abs

abstract class ThrottledObserver<T> : Observer<T> {
    var lastEmitTime: Long = 0
    override fun onChanged(value: T) {
        if (abs(System.currentTimeMillis() - lastEmitTime) >= 2000L) { // 2000毫秒（2秒）的刷新间隔
            dispatch(value) // 正常分发事件
            lastEmitTime = System.currentTimeMillis() // 更新上次分发时间
        } else {
            val log = VLog.scoped("LockContract") // 创建 VLog
            log.log("事件观察间隔冷却中..事件值:$value") // 记录日志
        }
    }

    abstract fun dispatch(value: T)
}
