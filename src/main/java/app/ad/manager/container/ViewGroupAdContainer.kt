/*
 * Wraps a view group as an ad container, so ads are drawn inside it rather than on a page of their
 * own.
 */
package app.ad.manager.container

import android.content.Context
import android.view.ViewGroup
import app.ad.manager.core.IAdContainer

/** Shows the ad inside [group]. */
open class ViewGroupAdContainer(val group: ViewGroup) : IAdContainer {

    override fun context(): Context = group.context

    override fun viewGroup(): ViewGroup = group
}
