package com.effects.lib.media.filter.dynamic.config.model

/** One filter of a dynamic filter group, as read from the group's "json" file. */
abstract class BaseFilterItem {
    var name: String? = null
    var vertexShader: String? = null
    var fragmentShader: String? = null
    val uniformList = ArrayList<String>()
    val uniformData = ArrayList<UniformEntry>()
    var strength = 0f
    var texelOffset = false
    var audioPath: String? = null
    var audioLooping = false

    /** A uniform's name and the value it is given. */
    class UniformEntry(val key: String, val value: String)
}
