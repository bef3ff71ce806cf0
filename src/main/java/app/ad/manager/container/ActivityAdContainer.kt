package app.ad.manager.container

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ad.manager.core.IAdContainer

/** Shows the ad on a page of its own, started from [activity]. */
class ActivityAdContainer(val activity: Activity) : IAdContainer {

    override fun context(): Context = activity

    override fun viewGroup(): ViewGroup? = null
}
