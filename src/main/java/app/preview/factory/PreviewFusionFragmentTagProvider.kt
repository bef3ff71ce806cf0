/*
 * Supplies a logger created with the tag "PreviewFusionOutputFragment".
 */
package app.preview.factory

import app.base.log.VLog as TaggedLogger

object PreviewFusionFragmentTagProvider : () -> Any {
    override fun invoke(): Any = TaggedLogger.create("PreviewFusionOutputFragment")
}
