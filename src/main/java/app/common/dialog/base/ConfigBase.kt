package app.common.dialog.base

/** A scene dialog's settings: how often a day it may show, and its config text. */
abstract class ConfigBase {
    abstract fun getShowLimit(): Int
    abstract fun getConfigText(): String
}
