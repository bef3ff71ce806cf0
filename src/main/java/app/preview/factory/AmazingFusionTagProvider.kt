/*
 * Supplies a logger created with the fixed tag prefix "Amazing:Fusion:".
 */
package app.preview.factory

import app.base.log.VLog as TaggedLogger

object AmazingFusionTagProvider : () -> Any {
    override fun invoke(): Any = TaggedLogger.create("Amazing:Fusion:")
}
