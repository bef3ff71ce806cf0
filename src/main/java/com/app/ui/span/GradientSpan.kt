package com.app.ui.span

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

/** Draws its text with a left-to-right gradient from [startColor] to [endColor]. */
class GradientSpan(private val startColor: Int, private val endColor: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = paint.measureText(text, start, end)
        val shader = paint.shader
        paint.shader = LinearGradient(x, 0f, x + width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        paint.shader = shader
    }
}
