/*
 * RxJava Consumer that runs the supplied callback when it receives a matching AdStatus.
 */
package app.magic.camera.result

import com.mckj.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.functions.Consumer

internal class AdStatusConsumer<T : Any> internal constructor(private val callback: () -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        val status = t as AdStatus?
        if (status != null && status.ordinal == 6) {
            callback.invoke()
        }
    }
}
