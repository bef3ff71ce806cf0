package app.ad.manager

import app.ad.function.Consumer
import app.ad.manager.entity.AdResult
import app.ad.manager.entity.item.AdItem
import app.ad.manager.event.AdEvent
import app.ad.manager.event.data.AdData

/**
 * Hands each result of a shown ad to the caller's [consumer], then to every ad-event listener of
 * [AdManager] as an event about the ad's position.
 */
class AdShowListener(private val consumer: Consumer<AdResult<AdItem>>) : Consumer<AdResult<AdItem>> {

    override fun accept(value: AdResult<AdItem>) {
        consumer.accept(value)
        val event = AdEvent(value.status, AdData(value.item.name))
        AdManager.getInstance().listeners.forEach { it.accept(event) }
    }
}
