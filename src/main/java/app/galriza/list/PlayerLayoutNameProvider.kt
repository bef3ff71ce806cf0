/*
 * Each call runs VLog.create with the tag PlayerLayoutManager; nothing is cached.
 */
package app.galriza.list

import app.base.log.VLog as Logger

val PlayerLayoutNameProvider = { Logger.create("PlayerLayoutManager") }
