/*
 * Runs the current task's steps one after another, publishing the step list and the current index
 * to the view model. It then pads the whole run to at least 8 seconds before passing true to the
 * callback. With no task or no steps, it waits 2 seconds instead. Every path that ends normally
 * passes true to the callback.
 */
package app.popup.task

import app.ad.function.Consumer
import app.base.log.VLog
import kotlinx.coroutines.delay

/**
 * 任务协程执行器
 * 使用协程逐步执行任务步骤，包含超时控制
 */
class ShowTaskCoroutine(
    private val viewModel: PopupScenesViewModel,
    private val callback: Consumer<Any?>
) {
    /**
     * 执行任务
     * 逐个执行任务步骤，总耗时不足 8 秒时等待剩余时间后完成
     */
    suspend fun showTask() {
        val task = viewModel.pages.currentTask
        val steps = task?.steps
        // 无步骤时等待 2 秒后完成
        if (steps.isNullOrEmpty()) {
            delay(2000L)
            callback.accept(true)
            return
        }
        val startTime = System.currentTimeMillis()
        viewModel.pageItems.value = steps
        for (index in steps.indices) {
            val item = steps[index]
            // Each step is marked 2 before its action and 3 after it, and action() returns before
            // the next step starts.
            item.state = 2
            viewModel.indexLive.value = index
            item.action()
            item.state = 3
            if (index < steps.size - 1) {
                viewModel.indexLive.value = index
            }
        }

        // Example: steps that take 3000 ms lead to awaitTimeout(5000); exactly 8000 ms leads to
        // awaitTimeout(0); anything over 8000 ms reports at once.
        val duration = System.currentTimeMillis() - startTime
        if (duration > 8000L) {
            callback.accept(true)
            return
        }
        val firstLogBytes = byteArrayOf(54, 87, 62, 74, 11, 111, 35, 76, 45, 73, 12, 98, 6, 38, 85, 33, 64, 50, 70)
        for (i in 18 downTo 1) {
            firstLogBytes[i] = (firstLogBytes[i].toInt() xor firstLogBytes[i - 1].toInt()).toByte()
        }
        firstLogBytes[0] = (65 xor firstLogBytes[0].toInt()).toByte()
        VLog.scoped("LockContract").log("${PopupScenesViewModel.TAG} ${String(firstLogBytes, Charsets.UTF_8)}")
        viewModel.awaitTimeout(8000L - duration)
        val secondLogBytes = byteArrayOf(1, 96, 9, 125, 60, 88, 20, 123, 26, 126, 59, 85, 49, 17, 116, 26, 126)
        for (i in 16 downTo 1) {
            secondLogBytes[i] = (secondLogBytes[i].toInt() xor secondLogBytes[i - 1].toInt()).toByte()
        }
        secondLogBytes[0] = (118 xor secondLogBytes[0].toInt()).toByte()
        VLog.scoped("LockContract").log("${PopupScenesViewModel.TAG} ${String(secondLogBytes, Charsets.UTF_8)}")
        callback.accept(true)
    }
}
