/*
 * Describes one VIP privilege, with Gson mapping the short JSON keys t, p and d to the name,
 * resource and description properties.
 */
package app.user.entity

import com.google.gson.annotations.SerializedName

data class VipInfo(
    @SerializedName("t") val privilegeName: String?,
    @SerializedName("p") val privilegeRes: String?,
    @SerializedName("d") val privilegeDes: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipInfo) return false

        if (privilegeName != other.privilegeName) return false
        if (privilegeRes != other.privilegeRes) return false
        return privilegeDes == other.privilegeDes
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so a VipInfo with all three fields null hashes to 0. The 31
        // multiplier makes field order count, so swapping the name and the description usually
        // changes the hash.
        var result = privilegeName?.hashCode() ?: 0
        result = 31 * result + (privilegeRes?.hashCode() ?: 0)
        result = 31 * result + (privilegeDes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VipInfo(privilegeName=$privilegeName, privilegeRes=$privilegeRes, privilegeDes=$privilegeDes)"
    }

}
