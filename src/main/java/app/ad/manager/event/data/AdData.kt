package app.ad.manager.event.data

/**
 * The ad an event or a renderer is about, by its id.
 */
class AdData(val id: String)
