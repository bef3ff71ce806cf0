/*
 * Supplies a logger created with the tag prefix "Amazing:Preview:Component:".
 */
package app.preview.factory

import app.base.log.VLog as TaggedLogger

object PreviewComponentLogTagProvider : () -> Any {
    override fun invoke(): Any = TaggedLogger.create("Amazing:Preview:Component:")
}
