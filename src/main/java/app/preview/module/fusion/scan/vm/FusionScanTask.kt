/*
 * Prepares a photo for a face-fusion request and then polls the resulting job. startFusion runs on
 * the IO dispatcher and follows these steps: decode the image, scale it, fix its rotation,
 * compress it to savePath, Base64-encode it, then call viewModel.repository.requestFusion with the
 * entity's ids. A null response hands savePath to PreviewFusionMainViewModel's start coroutine.
 * Otherwise the estimated time is shown, a GalriZaQueryTask is stored in viewModel.fusionTask, and
 * queryFusionScheduleUpdate polls it. Failures remove a remote copy and post a message to
 * viewModel.progressText, and every UI update is launched on MainScope.
 */
package app.preview.module.fusion.scan.vm

import android.content.Context
import android.graphics.Bitmap
import app.base.lib.core.common.state.UiState
import app.common.util.outline.Outlines
import app.preview.module.fusion.common.image.BitmapCompressor
import app.preview.module.fusion.common.image.BitmapUtils
import app.preview.module.fusion.common.image.storage.StoragePaths
import app.preview.fusion.viewmodel.GalriZaQueryTask
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.fusion4.fusionStartCoroutine
import app.preview.module.fusion.scan.task.queryFusionScheduleUpdate
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel
import app.preview.network.client.PreviewApiClient.ServiceException as TencentCloudSDKException
import java.io.File
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Holds the inputs for one fusion run; entity supplies actId, mid and faceId for the request.
 */
class FusionScanTask constructor(
    private val viewModel: PreviewFusionScanViewModel,
    private val isLocal: Boolean,
    private val imagePath: String,
    private val context: Context,
    private val entity: GalriZaEntity
) {

    suspend fun startFusion() {
        withContext(Dispatchers.IO) {
            // A local image is overwritten in place, while a remote one gets a new path from
            // StoragePaths; only that new file is removed on failure.
            val savePath = if (isLocal) {
                imagePath
            } else {
                StoragePaths.newFusionImagePath(context)
            }
            viewModel.TAG.debug("存储融脸素材的路径为: $savePath")
            try {
                // The orientation comes from the original file, and any nonzero value rotates the
                // decoded bitmap before compression.
                val degree = BitmapUtils.getOrientation(imagePath)
                viewModel.TAG.debug("输入图片角度: $degree")

                // Decodes using 720 and 1280 as the bounds given to decodeScaled.
                var bitmap: Bitmap = BitmapCompressor.decodeScaled(File(imagePath), 720, 1280)
                if (degree != 0)
                    bitmap = BitmapUtils.rotateBitmap(bitmap, degree, false)
                BitmapCompressor.compressToFile(bitmap, savePath, 300)
                viewModel.TAG.debug("压缩完成")
                val base64 = BitmapCompressor.toBase64(savePath) ?: return@withContext
                viewModel.TAG.debug("转为 base64")
                bitmap.recycle()
                // The request sends the compressed file's Base64, not the original image.
                val response = viewModel.repository.requestFusion(
                    base64,
                    entity.actId,
                    entity.mid,
                    entity.faceId,
                )
                // A null response skips polling and passes savePath to the fusion start coroutine
                // on the main scope instead.
                if (response == null) {
                    viewModel.TAG.debug("人脸融合失败")
                    MainScope().launch {
                        PreviewFusionMainViewModel.StartFusionCoroutine(viewModel.fusionViewModel, isLocal)
                            .VideoUrlConsumer(savePath).fusionStartCoroutine()
                    }
                    return@withContext
                }

                val jobId = response.jobId
                val estimatedTime = response.estimatedProcessTime

                viewModel.TAG.debug("jobId: $jobId, estimatedProcessTime: $estimatedTime")
                MainScope().launch {
                    // Shows the estimate rounded to a whole number, so 4.6 is displayed as "5".
                    viewModel.progressText.value = UiState.Progress(estimatedTime.roundToInt().toString())
                }

                // 轮询
                viewModel.fusionTask = GalriZaQueryTask(jobId, viewModel.ScanCallback(isLocal, savePath))
                // Converts the estimate from seconds to a delay in milliseconds, so 2.35 becomes
                // 2350 ms before the first query.
                val initialDelayMillis = (estimatedTime * 1000).roundToLong()
                viewModel.fusionTask?.let { task ->
                    coroutineScope {
                        queryFusionScheduleUpdate(task, initialDelayMillis)
                    }
                }
            } catch (e: Throwable) {
                // Cancellation is only logged; no cleanup or message is posted.
                if (e is CancellationException) {
                    viewModel.TAG.debug("取消轮询任务")
                } else if (e is TencentCloudSDKException) {
                    viewModel.TAG.error("人脸融合失败 code = ${e.errorCode}, requestId: ${e.requestId}  e.message = ${e.message}")
                    var errorMsg: String? = ""
                    // Only the NoFaceInPhoto error code with a non-empty message passes that
                    // message through; other service errors post an empty message.
                    if ("InvalidParameterValue.NoFaceInPhoto" == e.errorCode && !e.message.isNullOrEmpty())
                        errorMsg = e.message
                    val finalErrorMsg = errorMsg ?: ""
                    MainScope().launch {
                        if (!isLocal)
                            viewModel.cleanUpImage(savePath)
                        Outlines.postResult(finalErrorMsg, "", viewModel.progressText)
                    }
                } else {
                    viewModel.TAG.debug("合成出错, ${e.message}")
                    e.printStackTrace()
                    var errorMsg: String? = ""
                    // A socket timeout gets a fixed timeout message; every other error posts an
                    // empty one.
                    if (e is SocketTimeoutException) {
                        errorMsg = "请求超时"
                    }
                    val finalErrorMsg = errorMsg!!
                    MainScope().launch {
                        if (!isLocal)
                            viewModel.cleanUpImage(savePath)
                        Outlines.postResult(finalErrorMsg, "", viewModel.progressText)
                    }
                }
            }
        }
    }
}
