/*
 * Lists four corner positions, each with a string of vertical side, colon, then horizontal side.
 */
package com.mc.cpyr.lib_common.widgets.suspense

class SuspenseFactory {

    /*悬浮球位置*/
    enum class SuspensePosition(var value: String) {
        TOP_LEFT("top:left"),
        BOTTOM_LEFT("bottom:left"),
        TOP_RIGHT("top:right"),
        BOTTOM_RIGHT("bottom:right"),
    }
}
