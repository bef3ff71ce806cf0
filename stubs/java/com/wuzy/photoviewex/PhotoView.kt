// Stand-in for the PhotoView fork com.wuzy.photoviewex, which no registry serves: the project only
// places it in layouts, so it is a plain image view.
package com.wuzy.photoviewex

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
