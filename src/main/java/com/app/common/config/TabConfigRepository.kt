package com.app.common.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.core.tabopt.TabOptManager

/** The tab list of the remote config, once it has come. */
class TabConfigRepository {

    private val config = MutableLiveData<TabOptManager.TabList?>()

    fun tabConfig(): LiveData<TabOptManager.TabList?> = config

    /** Called on the main thread. */
    fun update(list: TabOptManager.TabList?) {
        config.value = list
    }

    companion object {
        val instance = TabConfigRepository()

        /** The remote config's entry for a tab type, or null when the config does not name it. */
        fun find(type: String): TabOptManager.Item? =
            instance.config.value?.items?.firstOrNull { it.type.toString() == type }
    }
}
