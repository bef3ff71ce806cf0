package app.ad.launch

import android.content.Context
import app.ad.function.Consumer
import com.mckj.api.biz.ad.AdActivity
import com.mckj.api.biz.ad.entity.ad.AdStatus

/** Links the ad SDK's full-screen ad page to the app's status consumers. */
object AdLauncher {

    /** Hands each status of the ad page started from [context] to [callback]. */
    class Listener(val context: Context, private val callback: StatusCallback<AdStatus>) : AdActivity.Listener {
        override fun onStatus(status: AdStatus) {
            callback.accept(status)
        }
    }

    /** Passes each value on to [consumer]. */
    class StatusCallback<T>(private val consumer: Consumer<T>) {
        fun accept(value: T) {
            consumer.accept(value)
        }
    }
}
