/*
 * Displays a picture result inside a FrameLayout by inflating photo_activity_result_picture into
 * itself during construction, then serves the PictureContract calls through its binding. It
 * matches PictureResultV2View step for step and differs only in the layout and binding type it
 * uses.
 */
package com.bramerel.core.picture.preview.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import photo.picture.PictureResultActivity.ConfirmClickListener

import app.photo.databinding.PhotoPreviewBaseBinding

import app.main.R
import com.bumptech.glide.Glide as GlideApp
import app.glide.crossFadeFactory

class PictureResultView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, set, defStyle), PictureContract {
    lateinit var binding: PhotoPreviewBaseBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.photo_activity_result_picture,
            this,
            true)
        // Because it is set once here, the minimum scale holds for every image loaded later.
        binding.imageShow.setMinimumScale(0.5f)
    }

    override fun loadImage(path: String?) {
        GlideApp.with(binding.imageShow)
            .load(path)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
            .into(binding.imageShow)
    }

    override fun setClickProxy(proxy: ConfirmClickListener) {
        // Assigning a data-binding variable schedules the layout's bindings to refresh with the
        // new listener.
        binding.listener = proxy
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }
}
