/*
 * Gson model for one search suggestion. Only tempTitle is public, yet equality, hashing and the
 * text form cover all four fields.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

class SearchTextEntity {
    /**
     * Nothing in this class assigns the private fields, so each holds what Gson parsed or null.
     */
    @SerializedName("describe")
    private var describe: String? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("searchName")
    private var searchName: String? = null

    @SerializedName("tempTitle")
    val tempTitle: String? = null
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SearchTextEntity) return false
        // The smart cast lets that read the other entity's private fields.
        val that = o
        // Each check treats null as equal only to null, and the first mismatch returns false.
        if (if (describe != null) describe != that.describe else that.describe != null) return false
        if (if (id != null) id != that.id else that.id != null) return false
        if (if (searchName != null) searchName != that.searchName else that.searchName != null) return false
        return if (tempTitle != null) tempTitle == that.tempTitle else that.tempTitle == null
    }

    override fun hashCode(): Int {
        // Folds fields in the same order equals checks them, each null as 0; with every field null
        // the hash is 0, since 31*(31*(31*0+0)+0)+0=0.
        var result = if (describe != null) describe.hashCode() else 0
        result = 31 * result + (if (id != null) id.hashCode() else 0)
        result = 31 * result + (if (searchName != null) searchName.hashCode() else 0)
        result = 31 * result + (tempTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // String concatenation prints null fields as the text null.
        return "SearchTextEntity(" +
                "describe=" + describe +
                ", id=" + id +
                ", searchName=" + searchName +
                ", tempTitle=" + tempTitle +
                ")"
    }
}
