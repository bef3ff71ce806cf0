/*
 * Describes a user record that Gson decodes from the JSON keys named in each annotation. It mixes
 * nullable strings, Int counters and flags, and an optional list of ids. Because the Int
 * properties are not nullable, a key missing from the JSON leaves them at 0 rather than null.
 * Equality, hashing and toString are written out by hand over all fifteen properties.
 */
package app.user.entity

import com.google.gson.annotations.SerializedName

data class UserEntity(
    @SerializedName("creatTime")
    val creatTime: String?,
    @SerializedName("flag")
    val flag: Int,
    @SerializedName("loginDate")
    val loginDate: String?,
    @SerializedName("loginDay")
    val loginDay: Int,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("openid")
    val openid: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("scTimes")
    val scTimes: Int,
    @SerializedName("vipTime")
    val vipTime: String?,
    @SerializedName("vipmember")
    val vipmember: Int,
    @SerializedName("vrTimes")
    val vrTimes: Int,
    @SerializedName("wxIcon")
    val wxIcon: String?,
    @SerializedName("wxName")
    val wxName: String?,
    @SerializedName("tempIds")
    val tempIds: List<String>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserEntity) return false

        if (creatTime != other.creatTime) return false
        if (flag != other.flag) return false
        if (loginDate != other.loginDate) return false
        if (loginDay != other.loginDay) return false
        if (nickName != other.nickName) return false
        if (openid != other.openid) return false
        if (userId != other.userId) return false
        if (phone != other.phone) return false
        if (scTimes != other.scTimes) return false
        if (vipTime != other.vipTime) return false
        if (vipmember != other.vipmember) return false
        if (vrTimes != other.vrTimes) return false
        if (wxIcon != other.wxIcon) return false
        if (wxName != other.wxName) return false
        // tempIds is compared as a list, element by element and in order, so the same ids in
        // another order make two users unequal; a null list equals only another null list.
        return tempIds == other.tempIds
    }

    override fun hashCode(): Int {
        var result = creatTime?.hashCode() ?: 0
        // Int properties are added to the hash directly rather than through hashCode; for example,
        // flag 1 after a null creatTime gives 31*0+1 = 1.
        result = 31 * result + flag
        result = 31 * result + (loginDate?.hashCode() ?: 0)
        result = 31 * result + loginDay
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (openid?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + scTimes
        result = 31 * result + (vipTime?.hashCode() ?: 0)
        result = 31 * result + vipmember
        result = 31 * result + vrTimes
        result = 31 * result + (wxIcon?.hashCode() ?: 0)
        result = 31 * result + (wxName?.hashCode() ?: 0)
        result = 31 * result + (tempIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels printed here read createTime and vipMember, which differ from the property
        // names creatTime and vipmember, so text searches over this output need those spellings.
        return "UserEntity(createTime=$creatTime, flag=$flag, loginDate=$loginDate, loginDay=$loginDay, nickName=$nickName, openid=$openid, userId=$userId, phone=$phone, scTimes=$scTimes, vipTime=$vipTime, vipMember=$vipmember, vrTimes=$vrTimes, wxIcon=$wxIcon, wxName=$wxName, tempIds=$tempIds)"
    }
}
