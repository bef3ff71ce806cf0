package app.preview.factory

import app.common.log.TaggedLogger

/**
 * Matches PreviewFusionFragmentTagProvider's tag, so the two must change together.
 */
object PreviewFusionFragmentTagSupplier : () -> Any {
    override fun invoke(): Any = TaggedLogger.create("PreviewFusionOutputFragment")
}
