package com.mc.tpllist.entry

import com.google.gson.annotations.SerializedName

/** A recommended zone (topic) of templates. */
class TopicEntity(
    @SerializedName("zoneId") val zoneId: String? = null,
    @SerializedName("zoneTitle") val zoneTitle: String? = null
)
