package com.effects.lib.media.filter.dynamic.config.model

/** The filters of one dynamic filter, read from the folder at [folderPath]. */
class FilterGroup {
    var folderPath: String? = null
    var filters: List<BaseFilterItem>? = null
}
