/*
 * Shows a picture result inside a FrameLayout by inflating a data-binding layout into itself at
 * construction, then fills it through the PictureContract methods. The binding is set in init, so
 * callers can use loadImage, setClickProxy and setTitle any time after the view is built.
 */
package com.bramerel.core.picture.preview.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import photo.picture.PictureResultActivity.ConfirmClickListener

import app.photo.databinding.PhotoConfirmBaseBinding

import app.main.R
import com.bumptech.glide.Glide as GlideApp
import app.glide.crossFadeFactory

class PictureResultV2View @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, set, defStyle), PictureContract {
    lateinit var binding: PhotoConfirmBaseBinding

    init {
        // Passing this with attachToRoot true adds the inflated layout as this view's child.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.photo_view_result_picture_v2, this, true)
        binding.imageShow.setMinimumScale(0.5f)
    }

    override fun loadImage(path: String?) {
        // Glide ties the request to imageShow, and a later load into the same view replaces the
        // earlier one.
        GlideApp.with(binding.imageShow)
            .load(path)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
            .into(binding.imageShow)
    }

    override fun setClickProxy(proxy: ConfirmClickListener) {
        binding.listener = proxy
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }
}
