package app.params

/**
 * What the template preview page was opened with, which tells the view model where its templates
 * come from; every kind carries the tag id of the page that opened it.
 */
sealed class PreviewParams(val tagId: String?)

/** The hot templates, cached under [cacheKey]. */
class HotTagParams(val cacheKey: String, tagId: String?) : PreviewParams(tagId)

/** The templates of a recommended zone. */
class TemplateParams(val zoneId: String, tagId: String?) : PreviewParams(tagId)

/** A template found by its cover image. */
class ImageParams(val imageUrl: String, tagId: String?) : PreviewParams(tagId)

/** A template found by its video. */
class VideoParams(val videoId: String, tagId: String?) : PreviewParams(tagId)

/** The templates of a tag. */
class TagIdParams(val tag: String, tagId: String?) : PreviewParams(tagId)
