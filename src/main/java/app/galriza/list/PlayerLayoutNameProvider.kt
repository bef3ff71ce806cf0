package app.galriza.list

import app.base.utils.log.core.Logger

/**
 * Calls Logger.create on every invocation, tagged PlayerLayoutManager.
 */
val PlayerLayoutNameProvider = { Logger.create("PlayerLayoutManager") }
