// Stand-in for the PhotoView fork com.wuzy.photoviewex, which no registry serves: an image view
// that zooms with two fingers, not below its minimum scale nor above three times.
package com.wuzy.photoviewex

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var minimumScale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (scaleX * detector.scaleFactor).coerceIn(minimumScale, 3f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    fun setMinimumScale(minimumScale: Float) {
        this.minimumScale = minimumScale
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }
}
