/*
 * Supplies a logger with the same "PreviewFusionOutputFragment" tag as
 * PreviewFusionFragmentTagProvider.
 */
package app.preview.factory

import app.base.log.VLog as TaggedLogger

object PreviewFusionFragmentTagSupplier : () -> Any {
    override fun invoke(): Any = TaggedLogger.create("PreviewFusionOutputFragment")
}
