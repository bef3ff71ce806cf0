/*
 * Polls a fusion query for the task's taskId until the task's coroutine scope is no longer active.
 * Each round runs the repository query on the IO dispatcher, hands the response to
 * GalriZaQueryTask.handleQueryResponse, then waits before the next round. The task's isPolling
 * flag is shared state that this loop reads and clears to choose the wait.
 */
package app.preview.fusion.viewmodel

import app.base.lib.core.app.holder.AppHolder
import app.preview.fusion4.repository.FusionRepository
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaQueryResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class QueryFusionScheduleUpdate(
    private val task: GalriZaQueryTask,
    private val intervalMillis: Long
) {
    suspend operator fun invoke() {
        withContext(task.scopeLazy.value) {
            task.getLogger().info("轮询任务，isActive: $isActive")
            while (isActive) {
                try {
                    task.getLogger().info("执行轮询任务，查询视频融合结果")
                    // Creates the shared repository on first use so the query below has an
                    // instance to call.
                    if (FusionRepository.instance == null) {
                        FusionRepository.instance = FusionRepository(null)
                    }
                    val taskId = task.taskId
                    // A null result returns from the whole withContext block, so polling stops
                    // instead of retrying.
                    val res: GalriZaQueryResponse = withContext(Dispatchers.IO) {
                        FusionRepository.instance?.queryFusion(taskId)
                    } ?: return@withContext

                    task.getLogger().info("拿到结果: ${AppHolder.baseAppComponent.gson.toJson(res)}")
                    GalriZaQueryTask.handleQueryResponse(task, res)
                    // The first poll after a reschedule waits the given interval, later ones a fixed 3 s
                    if (task.isPolling) {
                        delay(intervalMillis)
                        task.isPolling = false
                    } else {
                        delay(3000)
                    }
                } catch (e: Exception) {
                    // Cancellation is only logged; after the scope is cancelled, isActive turns
                    // false, so the loop ends.
                    if (e is CancellationException) {
                        task.getLogger().info("取消轮询任务")
                    } else {
                        e.printStackTrace()
                        task.getLogger().error("执行轮询任务出错")
                    }
                }
            }
        }
    }
}
