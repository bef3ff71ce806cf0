package app.ad.manager.placement

/** Where on its page an ad is placed. */
open class AdPlacement
