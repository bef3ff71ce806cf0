package com.mc.cpyr.amazing.common.utils.glide

import android.content.Context
import android.support.rastermill.FrameSequenceDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.dn.vi.app.base.image.ImageLoaderGlideModule
import com.mc.cpyr.amazing.common.utils.glide.gif.GifDecoder
import java.io.InputStream

/** The app's Glide settings: images decode as RGB_565 unless a request asks otherwise, to save memory. */
class GlideModuleDelegate : ImageLoaderGlideModule.Settings {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
    }

    /** GIFs requested as FrameSequenceDrawable decode through [GifDecoder]; appended, so other requests reach it last. */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(InputStream::class.java, FrameSequenceDrawable::class.java, GifDecoder(glide.bitmapPool))
    }
}
