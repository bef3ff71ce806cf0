package app.preview.factory

import app.common.log.TaggedLogger

/**
 * Has the same tag string as PreviewComponentTagProvider, so rename both together.
 */
object PreviewComponentLogTagProvider : () -> Any {
    override fun invoke(): Any = TaggedLogger.create("Amazing:Preview:Component:")
}
