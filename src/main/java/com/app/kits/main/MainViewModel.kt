package com.app.kits.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.log.VLog
import app.common.core.util.Checker
import com.app.core.tabopt.TabOptManager
import com.app.net.ApiHosts
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.URL

/** Loads the app's remote config. */
class MainViewModel : ViewModel() {

    /** The remote config: the restriction switch, the tab list and the feed tabs' block lists. */
    class Config(val restricted: Boolean, val tabs: TabOptManager.TabList?, val blocked: Checker.Lists?)

    val configData = MutableLiveData<Config>()

    /** Fetches the config from [url] unless one is loaded already and [force] is false. */
    fun loadConfig(url: String, force: Boolean) {
        if (!force && configData.value != null) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val connection = URL(ApiHosts.resolve(url)).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                val text = try {
                    connection.inputStream.reader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
                Gson().fromJson(text, Config::class.java)?.let { configData.postValue(it) }
            } catch (e: Exception) {
                // The shipped defaults stay in force.
                VLog.log("MainViewModel", "config not loaded: $e")
            }
        }
    }
}
