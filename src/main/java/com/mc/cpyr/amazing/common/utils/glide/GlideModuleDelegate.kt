package com.mc.cpyr.amazing.common.utils.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.dn.vi.app.base.image.ImageLoaderGlideModule

/** The app's Glide settings: images decode as RGB_565 unless a request asks otherwise, to save memory. */
class GlideModuleDelegate : ImageLoaderGlideModule.Settings {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
    }
}
