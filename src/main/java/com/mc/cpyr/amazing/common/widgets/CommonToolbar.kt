package com.mc.cpyr.amazing.common.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.main.R

/**
 * Title bar: a left icon, a centred title (the layout's android:text) and a right icon. Taps on
 * the icons go to the [ToolbarListener].
 */
class CommonToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftView: ImageView
    private val titleView: TextView
    private val rightView: ImageView
    private var listener: ToolbarListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.common_toolbar, this, true)
        leftView = findViewById(R.id.toolbar_left)
        titleView = findViewById(R.id.toolbar_title)
        rightView = findViewById(R.id.toolbar_right)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleView.text = a.getText(0)
        a.recycle()
        leftView.setOnClickListener { listener?.onLeftClick() }
        rightView.setOnClickListener { listener?.onRightClick() }
    }

    /** Title size in sp. */
    fun setTitleSize(size: Float) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setTitleBold(bold: Boolean) {
        titleView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setLeftSrc(@DrawableRes resId: Int) {
        leftView.setImageResource(resId)
    }

    fun setRightSrc(@DrawableRes resId: Int) {
        rightView.setImageResource(resId)
    }

    fun setLeftVisible(visible: Boolean) {
        leftView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightVisible(visible: Boolean) {
        rightView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToolbarListener(listener: ToolbarListener?) {
        this.listener = listener
    }

    interface ToolbarListener {
        fun onLeftClick() {}

        fun onRightClick() {}
    }

    /** The left icon is a return button. */
    abstract class ReturnListener : ToolbarListener {
        abstract fun onReturn()

        override fun onLeftClick() = onReturn()
    }

    /** The left icon is a back button. */
    interface OnToolbarListener : ToolbarListener {
        fun onBackClick()

        override fun onLeftClick() = onBackClick()
    }
}
