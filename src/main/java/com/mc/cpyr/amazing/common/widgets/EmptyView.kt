package com.mc.cpyr.amazing.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.main.R

/** What a page shows when its content could not be loaded: a line of text and a retry button. */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val button: Button

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.common_load_failed) })
        button = Button(context).apply { id = R.id.empty_retry; setText(R.string.common_retry) }
        addView(button)
    }

    fun setBtnClickListener(listener: OnClickListener) = button.setOnClickListener(listener)
}
