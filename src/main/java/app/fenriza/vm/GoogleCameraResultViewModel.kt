/*
 * Turns a face photo into a styled result through a cloud face API and supplies the option list
 * for each face type. A caller passes a FaceType, a style number, base64 image text and a position
 * to applyFaceStyle, which branches on the enum's ordinal. The age and cartoon branches build a
 * request, send it on the IO dispatcher, parse the JSON reply and post a ResultImage carrying the
 * same position to resultLiveData. buildResultItems builds the option list for a PhotoRequest from
 * decoded drawables, keyed by the same ordinals.
 */
package app.fenriza.vm

import android.content.res.Resources
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.camera.magic.data.entry.PhotoRequest
import app.faceapi.FaceApi
import app.faceapi.cloud.model.ChangeAgeImage
import app.faceapi.cloud.model.ChangeAgeReq
import app.faceapi.cloud.model.ChangeAgeResponse
import app.faceapi.cloud.model.ReqCartoonPic
import app.faceapi.cloud.model.ReqCartoonPicResponse
import app.faceapi.common.JsonResponseModel
import app.fenriza.R
import app.camera.magic.effect.model.PhotoItem
import app.fenriza.data.ResultImage
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.mc.cpyr.lib_camera.FaceType
import com.tencentcloudapi.common.exception.TencentCloudSDKException
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import app.base.lib.core.app.holder.AppHolder

open class GoogleCameraResultViewModel : BaseViewModel() {

    /**
     * Read from the app-wide context on each access, so the view model keeps no Resources
     * reference of its own.
     */
    private val resources: Resources get() = AppHolder.baseAppComponent.context().resources

    /**
     * Posted from background threads, so observers receive each result on the main thread.
     */
    val resultLiveData = MutableLiveData<ResultImage>()

    val loadingLiveData = MutableLiveData(false)

    /**
     * Ordinals outside 0 to 3 match no branch, and nothing is posted. Ordinals 0 and 1 need no
     * launch here because changeAgePic launches its own coroutine.
     */
    fun applyFaceStyle(type: FaceType, style: Long, base: String, pos: Int) {
        //按 FaceType 的声明顺序分支
        when (type.ordinal) {
            0, 1 -> {
                changeAgePic(style, base, pos)
            }

            3 -> launch(Dispatchers.IO){
                //性别转换
                swapGenderPic(style, base, pos)
            }

            2 -> launch(Dispatchers.IO) {
                //卡通变换
                val faceApi = FaceApi.getInstance()
                // The client must be initialised before ftClient is read below.
                faceApi.initClient()
                val request = ReqCartoonPic().also { req ->
                    req.image = base
                    req.encoding = "base64"
                }
                val ftClient = faceApi.ftClient
                var rspStr = ""
                val rsp: JsonResponseModel<ReqCartoonPicResponse> = try {
                    val rspType: Type = object : TypeToken<JsonResponseModel<ReqCartoonPicResponse>>() {}.type
                    // The raw reply is kept in rspStr so that a parse failure can quote it in the
                    // rethrown message.
                    rspStr = ftClient.internalRequest(request, "FaceCartoonPic")
                    ftClient.gson.fromJson(rspStr, rspType)
                } catch (e: JsonSyntaxException) {
                    // Only JSON parse errors are wrapped; any other exception from the request
                    // propagates out of the coroutine unchanged.
                    throw TencentCloudSDKException("response message: $rspStr.\n Error message: ${e.message}")
                }
                // pos is passed through unchanged so the observer can match the result to the item
                // that asked for it.
                rsp.response.also { resultLiveData.postValue(ResultImage(it.resultImage, pos = pos)) }
            }
        }
    }

    fun changeAgePic(style: Long, base: String, pos: Int) {
        //换年龄
        launch(Dispatchers.IO) {
            val faceApi = FaceApi.getInstance()
            faceApi.initClient()
            val request = ChangeAgeReq().also { req ->
                val changeAgeImage = ChangeAgeImage()
                changeAgeImage.age = style
                req.image = base
                req.encoding = "base64"
                // Only one age entry is sent, so a style of 60 becomes the single target age 60.
                req.ageInfos = arrayOf(changeAgeImage)
            }
            val ftClient = faceApi.ftClient
            var rspStr = ""
            val rsp: JsonResponseModel<ChangeAgeResponse> = try {
                val rspType: Type = object : TypeToken<JsonResponseModel<ChangeAgeResponse>>() {}.type
                rspStr = ftClient.internalRequest(request, "ChangeAgePic")
                ftClient.gson.fromJson(rspStr, rspType)
            } catch (e: JsonSyntaxException) {
                throw TencentCloudSDKException("response message: $rspStr.\n Error message: ${e.message}")
            }
            rsp.response.also { resultLiveData.postValue(ResultImage(it.resultImage, pos = pos)) }
        }
    }

    fun buildResultItems(result: PhotoRequest?): MutableList<PhotoItem> {
        // A null request gives an empty list rather than an error.
        if (result == null){
            return mutableListOf()
        }
        val resultBitmaps = mutableListOf<PhotoItem>()
        when (result.type.ordinal) {
            0 -> {
                resultBitmaps.add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_60), "60岁的我", 60L, true))
            }
            1 -> {
                resultBitmaps.add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_10), "10岁的我", 10L, true))
            }
            2 -> {
                resultBitmaps.add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_cartoon), "漫画的我", 50L, true))
            }
            3 -> {
                // The gender case is the only one with two items. Only the first passes true as
                // the fourth argument, and the second relies on the default.
                resultBitmaps.add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.google_camera_result_gender_man), "boy", 1L, true))
                resultBitmaps.add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.google_camera_result_gender_woman), "girl", 0L))
            }
        }
        return resultBitmaps
    }
}
