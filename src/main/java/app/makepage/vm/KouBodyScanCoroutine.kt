/*
 * Fetches a full-body cutout for the given string, decodes the Base64 payload into a bitmap, saves
 * it locally and posts either the saved path or an error to the view model's result LiveData, with
 * each post sent from a separate main-thread coroutine.
 */
package app.makepage.vm

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.core.base.makepage.common.util.ImageSaver
import app.core.base.data.KouBodyApi
import app.base.lib.core.common.state.UiState
import app.common.util.outline.Outlines.postResult as reportError

/**
 * 全身抠像请求：解码返回的图片并保存到本地，结果通过 LiveData 回传
 */
class KouBodyScanCoroutine(
    private val viewModel: MakeScanViewModel,
    private val kouBody: String,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.resultLiveData
        // Any throwable from the fetch, decode or save is captured as a value here, and null means
        // a result was already posted.
        val exception = try {
            val res = KouBodyApi.instance.fetch(kouBody)
            // 接口返回 Base64 编码的图片
            val bytes = Base64.decode(res.data(), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // BitmapFactory returns null when the bytes are not a decodable image.
            if (bitmap != null) {
                // 保存本地图片，记录路径
                val path = ImageSaver.saveBitmap(context, bitmap)
                // LiveData.setValue must run on the main thread.
                MainScope().launch {
                    liveData.setValue(UiState.Success(path))
                }
            } else {
                MainScope().launch {
                    reportError("保存全身抠像缓存出错", "", liveData)
                }
            }
            null
        } catch (e : Throwable) {
            e
        }
        if (exception != null) {
            MainScope().launch {
                // The full stack trace text becomes the reported error message.
                reportError(exception.stackTraceToString(), "", liveData)
            }
        }
    }
}
