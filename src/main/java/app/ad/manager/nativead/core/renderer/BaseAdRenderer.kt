package app.ad.manager.nativead.core.renderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.manager.event.data.AdData
import lib.ad.option.load.AdOptions

/**
 * Lays out a native ad: [onCreateView] gives the ad's view, the getters the views that take its
 * title, text, picture, icon and action; a null getter leaves that part out.
 */
abstract class BaseAdRenderer : AdOptions() {

    abstract fun onCreateView(context: Context, parent: ViewGroup, data: AdData): View

    open fun getTitleView(): TextView? = null

    open fun getDescriptionView(): TextView? = null

    open fun getMediaContainer(): ViewGroup? = null

    open fun getIconView(): ImageView? = null

    open fun getCallToActionView(): TextView? = null

    /** The view a tap on which counts as a click on the ad; the whole ad view when null. */
    open fun getAdView(): View? = null
}
