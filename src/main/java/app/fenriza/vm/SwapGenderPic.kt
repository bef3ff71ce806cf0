/*
 * Sends one base64 picture to the cloud gender-swap action and posts the outcome for its tile. The
 * call runs on the calling thread and blocks through the network request. postValue lets that
 * thread be a background one.
 */
package app.fenriza.vm

import app.faceapi.FaceApi
import app.faceapi.cloud.model.GenderInfo
import app.faceapi.cloud.model.SwapGenderReq
import app.faceapi.cloud.model.SwapGenderResponse
import app.faceapi.common.JsonResponseModel
import app.fenriza.data.ResultImage
import com.google.gson.reflect.TypeToken

/** The gender swap of [base] (base64) to gender [style] (1 male, 0 female), for the tile at [pos]. */
internal fun GoogleCameraResultViewModel.swapGenderPic(style: Long, base: String, pos: Int) {
    val faceApi = FaceApi.getInstance()
    // Rebuilds ftClient on every call, so it must come before ftClient is read below.
    faceApi.initClient()
    val request = SwapGenderReq().also { req ->
        req.image = base
        req.encoding = "base64"
        req.genderInfos = arrayOf(GenderInfo().also { it.gender = style })
    }
    val ftClient = faceApi.ftClient
    // The anonymous TypeToken keeps the generic argument, so Gson builds response as a
    // SwapGenderResponse.
    val rspType = object : TypeToken<JsonResponseModel<SwapGenderResponse>>() {}.type
    val rsp: JsonResponseModel<SwapGenderResponse> = ftClient.gson.fromJson(ftClient.internalRequest(request, "SwapGenderPic"), rspType)
    // A failed request answers {"Response":{}}, so resultImage is null and the tile gets a null
    // image instead of an exception.
    resultLiveData.postValue(ResultImage(rsp.response.resultImage, pos = pos))
}
