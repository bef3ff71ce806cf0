package com.app.base.livedata

import androidx.lifecycle.Observer

/** Hands only non-null values on to [observer]. */
class SafeObserver<T>(private val observer: Observer<T>) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) observer.onChanged(value)
    }
}
