package app.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Cross-fades a loaded image over its placeholder. */
val crossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
