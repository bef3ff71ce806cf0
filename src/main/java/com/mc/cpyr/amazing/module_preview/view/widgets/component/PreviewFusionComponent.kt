package com.mc.cpyr.amazing.module_preview.view.widgets.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.preview.databinding.PreviewFusionBindingBase
import app.preview.factory.FusionComponentViewFactory

/**
 * The fusion page's loading cover: a toolbar over a progress, inflated by
 * [FusionComponentViewFactory] when the view is made.
 */
class PreviewFusionComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    val binding: PreviewFusionBindingBase by lazy { FusionComponentViewFactory(this)() }

    init {
        binding
    }
}
