package app.ad.adapter

import app.ad.function.Consumer
import app.ad.manager.AdRecords
import com.mckj.api.biz.ad.entity.ad.AdStatus

class BlockConsumer<T> constructor(private val block: (status: AdStatus) -> Unit) : Consumer<T> {

    override fun accept(value: T) {
        // A value that is not an AdRecords.Item throws ClassCastException here.
        val item = value as AdRecords.Item

        block.invoke(item.status)
    }
}
