package com.app.ui.settings

import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The values the settings drawer shows: the size of the app's cache and its version name. */
object SettingsMenuData {

    val cacheSize = MutableLiveData<String>()

    val versionName = MutableLiveData<String>()

    suspend fun refresh(context: Context) {
        val size = withContext(Dispatchers.IO) { cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } } }
        cacheSize.value = Formatter.formatShortFileSize(context, size)
        versionName.value = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /** Deletes what the cache folders hold, then shows the new size. */
    suspend fun clearCache(context: Context) {
        withContext(Dispatchers.IO) { cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } } }
        refresh(context)
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
