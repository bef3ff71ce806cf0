package com.effects.lib.media.filter.dynamic.config.model

/** A shader filter of a dynamic filter group. */
class FilterItem : BaseFilterItem()
