package com.mc.cpyr.amazing.module_preview.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.base.log.VLog
import com.mc.cpyr.amazing.module_preview.R

/** The template preview page's guide over the video: a tap tells [onDismissListener]. */
class PreviewGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var onDismissListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.preview_view_guide, this, true)
        setOnClickListener { onDismissListener?.invoke() }
    }

    /** Hides the guide; [reason] names who closed it, for the log. */
    fun dismiss(reason: String) {
        VLog.scoped("preview::").d("guide dismissed by $reason")
        visibility = GONE
    }
}
