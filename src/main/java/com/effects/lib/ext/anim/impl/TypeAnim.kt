package com.effects.lib.ext.anim.impl

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * An animation of one [com.mc.cpyr.lib_common.utils.anim.AnimType]. [block] gets the live data of
 * the animated value once, before the first start; the animation stops when [lifecycleOwner] is
 * destroyed.
 */
abstract class TypeAnim(
    private val lifecycleOwner: LifecycleOwner,
    private val block: (MutableLiveData<Float>) -> Unit
) {
    private val value = MutableLiveData<Float>()
    private var animator: ValueAnimator? = null

    /** Runs through [values] in [duration] ms, stopping the run before. */
    fun start(view: View, duration: Long, vararg values: Float) {
        if (animator == null) {
            block(value)
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) animator?.cancel()
            })
        }
        animator?.cancel()
        animator = createAnimator(view, values).apply {
            this.duration = duration
            addUpdateListener { value.value = it.animatedValue as Float }
            start()
        }
    }

    protected abstract fun createAnimator(view: View, values: FloatArray): ValueAnimator
}

/** Animates a plain value, for the caller to show through the live data. */
class ValueTypeAnim(owner: LifecycleOwner, block: (MutableLiveData<Float>) -> Unit) : TypeAnim(owner, block) {
    override fun createAnimator(view: View, values: FloatArray): ValueAnimator = ValueAnimator.ofFloat(*values)
}

/** Zooms the view: its scale runs through the values. */
class ZoomTypeAnim(owner: LifecycleOwner, block: (MutableLiveData<Float>) -> Unit) : TypeAnim(owner, block) {
    override fun createAnimator(view: View, values: FloatArray): ValueAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view, PropertyValuesHolder.ofFloat(View.SCALE_X, *values), PropertyValuesHolder.ofFloat(View.SCALE_Y, *values)
    )
}

/** Fades the view: its alpha runs through the values. */
class AlphaTypeAnim(owner: LifecycleOwner, block: (MutableLiveData<Float>) -> Unit) : TypeAnim(owner, block) {
    override fun createAnimator(view: View, values: FloatArray): ValueAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, *values)
}

/** Turns the view: its rotation in degrees runs through the values. */
class RotateTypeAnim(owner: LifecycleOwner, block: (MutableLiveData<Float>) -> Unit) : TypeAnim(owner, block) {
    override fun createAnimator(view: View, values: FloatArray): ValueAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, *values)
}
