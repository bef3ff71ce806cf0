package app.faceapi.cloud.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tencentcloudapi.common.AbstractModel

/** A picture (base64) to transform, and the form of the picture to answer ("base64" or "url"). */
abstract class FaceImageReq : AbstractModel() {
    @SerializedName("Image") @Expose var image: String? = null
    @SerializedName("RspImgType") @Expose var encoding: String? = null

    override fun toMap(map: HashMap<String, String>, prefix: String) {
        setParamSimple(map, prefix + "Image", image)
        setParamSimple(map, prefix + "RspImgType", encoding)
    }
}

/** Age change ("ChangeAgePic"): one target age a face. */
class ChangeAgeReq : FaceImageReq() {
    @SerializedName("AgeInfos") @Expose var ageInfos: Array<ChangeAgeImage>? = null

    override fun toMap(map: HashMap<String, String>, prefix: String) {
        super.toMap(map, prefix)
        setParamArrayObj(map, prefix + "AgeInfos.", ageInfos)
    }
}

class ChangeAgeImage : AbstractModel() {
    @SerializedName("Age") @Expose var age: Long? = null

    override fun toMap(map: HashMap<String, String>, prefix: String) = setParamSimple(map, prefix + "Age", age)
}

/** Gender swap ("SwapGenderPic"): the gender to turn a face into, 1 male, 0 female. */
class SwapGenderReq : FaceImageReq() {
    @SerializedName("GenderInfos") @Expose var genderInfos: Array<GenderInfo>? = null

    override fun toMap(map: HashMap<String, String>, prefix: String) {
        super.toMap(map, prefix)
        setParamArrayObj(map, prefix + "GenderInfos.", genderInfos)
    }
}

class GenderInfo : AbstractModel() {
    @SerializedName("Gender") @Expose var gender: Long? = null

    override fun toMap(map: HashMap<String, String>, prefix: String) = setParamSimple(map, prefix + "Gender", gender)
}

/** Cartoon face ("FaceCartoonPic"). */
class ReqCartoonPic : FaceImageReq()

/** The transformed picture (base64), for each action. */
open class FaceImageResponse {
    @SerializedName("ResultImage") @Expose var resultImage: String? = null
}

class ChangeAgeResponse : FaceImageResponse()

class SwapGenderResponse : FaceImageResponse()

class ReqCartoonPicResponse : FaceImageResponse()
