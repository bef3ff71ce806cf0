/*
 * Gson model for one hot search keyword, with value equality over id and name.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

class HotWord {
    /**
     * Private, so after Gson fills it only equality, hashing and toString read it.
     */
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("name")
    val name: String? = null
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is HotWord) return false
        // Two null ids count as equal, while a null id and a non-null id differ.
        if (if (id != null) id != o.id else o.id != null) return false
        return if (name != null) name == o.name else o.name == null
    }

    override fun hashCode(): Int {
        // Folds id and then name with multiplier 31, each null counting as 0, so it agrees with
        // equals.
        var result = if (id != null) id.hashCode() else 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HotWord(" +
                "id=" + id +
                ", name=" + name +
                ")"
    }
}
