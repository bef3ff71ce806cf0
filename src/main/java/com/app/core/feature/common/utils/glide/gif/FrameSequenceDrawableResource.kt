package com.app.core.feature.common.utils.glide.gif

import android.support.rastermill.FrameSequenceDrawable
import com.bumptech.glide.load.engine.Resource

/** Glide's hold on a decoded GIF drawable; recycling gives its frame buffer back to the pool. */
class FrameSequenceDrawableResource(private val drawable: FrameSequenceDrawable) : Resource<FrameSequenceDrawable> {

    override fun getResourceClass(): Class<FrameSequenceDrawable> = FrameSequenceDrawable::class.java

    override fun get(): FrameSequenceDrawable = drawable

    /** One ARGB_8888 frame buffer. */
    override fun getSize(): Int = drawable.intrinsicWidth * drawable.intrinsicHeight * 4

    override fun recycle() = drawable.destroy()
}
