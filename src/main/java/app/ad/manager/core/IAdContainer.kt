package app.ad.manager.core

import android.content.Context
import android.view.ViewGroup

/**
 * Where an ad is shown: in a view group, or (when [viewGroup] is null) on a page of its own.
 */
interface IAdContainer {

    fun context(): Context

    fun viewGroup(): ViewGroup?
}
