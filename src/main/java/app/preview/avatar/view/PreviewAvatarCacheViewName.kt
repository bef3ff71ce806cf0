/*
 * Each call runs VLog.create with the tag PreviewAvatarCacheView; nothing is cached.
 */
package app.preview.avatar.view

import app.base.log.VLog as Logger

val PreviewAvatarCacheViewName = { Logger.create("PreviewAvatarCacheView") }
