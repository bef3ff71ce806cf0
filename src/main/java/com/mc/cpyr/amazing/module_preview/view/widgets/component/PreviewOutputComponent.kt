/*
 * Builds its views through OutputViewFactory at construction and sets OutputToggleClickHandler as
 * its own click handler. As a player control component it only keeps the ControlWrapper passed to
 * attach and returns itself as its view; every state, visibility, progress and lock callback is
 * ignored.
 */
package com.mc.cpyr.amazing.module_preview.view.widgets.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import app.preview.databinding.PreviewOutputBindingBase
import app.preview.factory.OutputToggleClickHandler
import app.preview.factory.OutputViewFactory
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/** The template output page's player overlay: a tap plays or pauses the made video. */
class PreviewOutputComponent(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), IControlComponent {

    /**
     * Null until attach runs, so a reader must handle the null case.
     */
    var controlWrapper: ControlWrapper? = null

    /**
     * Made at construction, before init sets the click handler, as declaration order decides.
     */
    val binding: PreviewOutputBindingBase = OutputViewFactory(this).invoke()

    init {
        setOnClickListener(OutputToggleClickHandler(this))
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {}

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
