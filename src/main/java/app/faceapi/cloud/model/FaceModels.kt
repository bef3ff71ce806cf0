package app.faceapi.cloud.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tencentcloudapi.common.AbstractModel

// The SDK finds a request's fields by their JSON names, so each request declares its own fields
// under those names; the callers' names are properties over them.

/** Age change ("ChangeAgePic"): a picture (base64), the answer's form, one target age a face. */
class ChangeAgeReq : AbstractModel() {
    @SerializedName("Image") @Expose @JvmField var Image: String? = null
    @SerializedName("RspImgType") @Expose @JvmField var RspImgType: String? = null
    @SerializedName("AgeInfos") @Expose @JvmField var AgeInfos: Array<ChangeAgeImage>? = null
    var image by this::Image
    var encoding by this::RspImgType
    var ageInfos by this::AgeInfos

    override fun toMap(map: HashMap<String, String>, prefix: String) {
        setParamSimple(map, prefix + "Image", Image)
        setParamSimple(map, prefix + "RspImgType", RspImgType)
        setParamArrayObj(map, prefix + "AgeInfos.", AgeInfos)
    }
}

class ChangeAgeImage : AbstractModel() {
    @SerializedName("Age") @Expose @JvmField var Age: Long? = null
    var age by this::Age

    override fun toMap(map: HashMap<String, String>, prefix: String) = setParamSimple(map, prefix + "Age", Age)
}

/** Gender swap ("SwapGenderPic"): the gender to turn a face into, 1 male, 0 female. */
class SwapGenderReq : AbstractModel() {
    @SerializedName("Image") @Expose @JvmField var Image: String? = null
    @SerializedName("RspImgType") @Expose @JvmField var RspImgType: String? = null
    @SerializedName("GenderInfos") @Expose @JvmField var GenderInfos: Array<GenderInfo>? = null
    var image by this::Image
    var encoding by this::RspImgType
    var genderInfos by this::GenderInfos

    override fun toMap(map: HashMap<String, String>, prefix: String) {
        setParamSimple(map, prefix + "Image", Image)
        setParamSimple(map, prefix + "RspImgType", RspImgType)
        setParamArrayObj(map, prefix + "GenderInfos.", GenderInfos)
    }
}

class GenderInfo : AbstractModel() {
    @SerializedName("Gender") @Expose @JvmField var Gender: Long? = null
    var gender by this::Gender

    override fun toMap(map: HashMap<String, String>, prefix: String) = setParamSimple(map, prefix + "Gender", Gender)
}

/** Cartoon face ("FaceCartoonPic"). */
class ReqCartoonPic : AbstractModel() {
    @SerializedName("Image") @Expose @JvmField var Image: String? = null
    @SerializedName("RspImgType") @Expose @JvmField var RspImgType: String? = null
    var image by this::Image
    var encoding by this::RspImgType

    override fun toMap(map: HashMap<String, String>, prefix: String) {
        setParamSimple(map, prefix + "Image", Image)
        setParamSimple(map, prefix + "RspImgType", RspImgType)
    }
}

/** The transformed picture (base64), for each action. */
open class FaceImageResponse {
    @SerializedName("ResultImage") @Expose var resultImage: String? = null
}

class ChangeAgeResponse : FaceImageResponse()

class SwapGenderResponse : FaceImageResponse()

class ReqCartoonPicResponse : FaceImageResponse()
