/*
 * Holds one recharge option read from JSON by Gson. Every field is a nullable string, so values
 * that look numeric, such as money or num, arrive as text and callers must parse them. Equality,
 * hashing and the printed form are written out by hand and cover all six fields.
 */
package app.user.entity

import com.google.gson.annotations.SerializedName

data class RechargeEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("isrecommend")
    val isrecommend: String?,
    @SerializedName("money")
    val money: String?,
    @SerializedName("num")
    val num: String?,
    @SerializedName("original")
    val original: String?,
    @SerializedName("t")
    val t: String?
) {
    /**
     * Two entries are equal only when all six strings match, and two nulls count as equal; a money
     * of "10" and one of "10.0" are different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeEntity) return false

        if (id != other.id) return false
        if (isrecommend != other.isrecommend) return false
        if (money != other.money) return false
        if (num != other.num) return false
        if (original != other.original) return false
        return t == other.t
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (isrecommend?.hashCode() ?: 0)
        result = 31 * result + (money?.hashCode() ?: 0)
        result = 31 * result + (num?.hashCode() ?: 0)
        result = 31 * result + (original?.hashCode() ?: 0)
        result = 31 * result + (t?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RechargeEntity(id=$id, isrecommend=$isrecommend, money=$money, num=$num, original=$original, t=$t)"
    }
}
