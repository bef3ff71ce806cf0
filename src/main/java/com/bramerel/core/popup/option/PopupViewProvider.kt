/*
 * Supplies a popup's content view from a LayoutInflater, along with its offsets, anchor and fit
 * position.
 */
package com.bramerel.core.popup.option

import android.view.LayoutInflater
import android.view.View

interface PopupViewProvider {

    val yOffset: Int
    val xOffset: Int
    val fitPosition: Int
    val anchor: Int

    fun createView(inflater: LayoutInflater): View
}
