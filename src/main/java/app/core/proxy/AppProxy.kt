package app.core.proxy

import android.os.SystemClock
import io.reactivex.Single

object AppProxy {
    /** When the device booted, in epoch milliseconds. */
    fun getBootTime(): Single<Long> =
        Single.fromCallable { System.currentTimeMillis() - SystemClock.elapsedRealtime() }
}
