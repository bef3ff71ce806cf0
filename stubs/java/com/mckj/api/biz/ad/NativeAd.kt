/*
 * Stand-in for one ad of the in-house ad SDK (com.mckj.api.biz.ad, a private SDK that is not
 * served): a plain placeholder whose texts name its position. Its views report a tap as CLICK and
 * the placeholder's close button as CLOSE to [listener].
 */
package com.mckj.api.biz.ad

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mckj.api.biz.ad.entity.ad.AdStatus

class NativeAd(val position: String, var listener: AdActivity.Listener?) {

    val title: String get() = "Ad"
    val description: String get() = "Ad $position"
    val callToAction: String get() = "Open"

    /** The picture of the ad: a plain coloured box. */
    fun createMediaView(context: Context): View = View(context).apply {
        setBackgroundColor(Color.rgb(255, 193, 7))
        minimumHeight = (context.resources.displayMetrics.density * 120).toInt()
        setOnClickListener { click() }
    }

    /** The whole ad: the picture with its label and a close button. */
    fun createView(context: Context): View {
        val layout = FrameLayout(context)
        layout.setBackgroundColor(Color.rgb(255, 193, 7))
        layout.addView(TextView(context).apply {
            text = description
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }, FrameLayout.LayoutParams(-1, -1))
        layout.addView(TextView(context).apply {
            text = "×"
            contentDescription = "Close"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setPadding(24, 8, 24, 8)
            setOnClickListener { listener?.onStatus(AdStatus.CLOSE) }
        }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        layout.setOnClickListener { click() }
        return layout
    }

    fun click() {
        listener?.onStatus(AdStatus.CLICK)
    }
}
