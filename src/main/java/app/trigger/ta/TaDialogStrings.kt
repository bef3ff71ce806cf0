/*
 * Maps the dialog's four text slots to TaHandle labels: primary B, secondary C, cancel A, confirm
 * D.
 */
package app.trigger.ta

import app.common.dialog.base.StringsBase

/**
 * TA 触发 - 字符串类
 */
class TaDialogStrings : StringsBase() {
    override fun getPrimaryText(): String {
        return TaHandle.encodedLabelB
    }

    override fun getSecondaryText(): String {
        return TaHandle.encodedLabelC
    }

    override fun getCancelText(): String {
        return TaHandle.encodedLabelA
    }

    override fun getConfirmText(): String {
        return TaHandle.encodedLabelD
    }
}
