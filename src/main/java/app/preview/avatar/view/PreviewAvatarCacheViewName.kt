package app.preview.avatar.view

import app.base.utils.log.core.Logger

/**
 * Calls Logger.create on every invocation, tagged PreviewAvatarCacheView.
 */
val PreviewAvatarCacheViewName = { Logger.create("PreviewAvatarCacheView") }
