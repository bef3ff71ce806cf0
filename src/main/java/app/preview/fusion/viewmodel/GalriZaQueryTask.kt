/*
 * Tracks one polling job identified by taskId. handleQueryResponse reads a status response, logs
 * it, and on failure, a missing video URL or success passes null or the URL to resultCallback. It
 * then calls finish, which cancels the task's lazily built IO scope. Its Boolean result tells the
 * caller whether to keep polling.
 */
package app.preview.fusion.viewmodel

import app.base.log.VLog.Logger as AppLogger
import app.base.log.VLog as AppLoggers
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaQueryResponse
import app.ad.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class GalriZaQueryTask(val taskId: String, val resultCallback: Consumer<String>?) {
    /**
     * Built on first access as Dispatchers.IO plus a SupervisorJob, so one failed child does not
     * cancel its siblings; finish() creates it if it was never read, then cancels it.
     */
    val scopeLazy = lazy(ScopeProvider)
    private val logger = lazy(LogTagProvider)
    var isPolling = true

    fun finish() {
        scopeLazy.value.cancel()
    }

    fun getLogger() = logger.value

    object ScopeProvider: () -> CoroutineContext {
        override fun invoke(): CoroutineContext {
            return Dispatchers.IO + SupervisorJob()
        }
    }

    object LogTagProvider: () -> AppLogger {
        override fun invoke(): AppLogger {
            return AppLoggers.create("QueryTask - PreviewFusionMainViewModel")
        }
    }

    companion object {
        /**
         * 处理查询结果
         * @param task 当前查询任务
         * @param result 查询结果
         * @return false：已取得视频地址，true：其余情况
         */
        fun handleQueryResponse(task: GalriZaQueryTask, result: GalriZaQueryResponse): Boolean {
            if (result.jobStatus == "处理失败") {
                task.getLogger().error("任务失败，taskID: ${task.taskId}")
                task.resultCallback?.accept(null)
                task.finish()
            } else if (result.jobStatus == "排队中") {
                task.getLogger().debug("任务正在排队中")
            } else if (result.jobStatus == "处理中") {
                task.getLogger().debug("任务正在处理中")
            } else if (result.videoGalriZaOutput.videoUrl.isNullOrEmpty()) {
                task.getLogger().error("取不到分割视频的有效路径")
                task.resultCallback?.accept(null)
                task.finish()
            } else {
                task.getLogger().info("轮询任务完成")
                task.resultCallback?.accept(result.videoGalriZaOutput.videoUrl)
                task.finish()
                // Only this branch returns false; the failure branches call finish but still
                // return true.
                return false
            }
            return true
        }
    }
}
