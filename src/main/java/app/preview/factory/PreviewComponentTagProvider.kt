package app.preview.factory

import app.common.log.TaggedLogger

/**
 * Uses the same tag string as PreviewComponentLogTagProvider, so change both together.
 */
object PreviewComponentTagProvider : () -> Any {
    override fun invoke(): Any = TaggedLogger.create("Amazing:Preview:Component:")
}
