package app.common.dialog.base

/** A scene dialog's four texts. */
abstract class StringsBase {
    abstract fun getPrimaryText(): String
    abstract fun getSecondaryText(): String
    abstract fun getCancelText(): String
    abstract fun getConfirmText(): String
}
