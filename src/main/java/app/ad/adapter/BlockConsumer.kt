package app.ad.adapter

import app.ad.function.Consumer
import app.ad.manager.SearchItem
import com.mckj.api.biz.ad.entity.ad.AdStatus

class BlockConsumer<T> constructor(private val block: (status: AdStatus) -> Unit) : Consumer<T> {

    override fun accept(value: T) {
        // A value that is not a SearchItem.Item throws ClassCastException here.
        val item = value as SearchItem.Item

        block.invoke(item.status)
    }
}
