/*
 * Supplies a logger with the same "Amazing:Preview:Component:" prefix as
 * PreviewComponentLogTagProvider.
 */
package app.preview.factory

import app.base.log.VLog as TaggedLogger

object PreviewComponentTagProvider : () -> Any {
    override fun invoke(): Any = TaggedLogger.create("Amazing:Preview:Component:")
}
