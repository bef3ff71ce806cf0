/*
 * Stand-in for the in-house ad SDK's full-screen ad page (com.mckj.api.biz.ad, a private SDK that
 * is not served). It shows a plain placeholder ad of the position it was started for and reports
 * the ad's statuses to the listener it was started with: loaded and shown when it opens, clicked
 * on a tap on the ad, rewarded and closed when its close button (or back) is pressed.
 */
package com.mckj.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mckj.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class AdActivity : Activity() {

    /** The ad position to show. */
    class Config(val position: String)

    /** Receives the statuses of one ad. */
    fun interface Listener {
        fun onStatus(status: AdStatus)
    }

    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = listeners.remove(intent.getIntExtra(KEY_LISTENER, 0))
        val ad = NativeAd(intent.getStringExtra(KEY_POSITION) ?: "") { status ->
            if (status == AdStatus.CLOSE) close() else listener?.onStatus(status)
        }
        setContentView(ad.createView(this))
        listener?.onStatus(AdStatus.LOAD_SUCCESS)
        listener?.onStatus(AdStatus.SHOW)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        close()
    }

    private fun close() {
        listener?.onStatus(AdStatus.REWARD)
        listener?.onStatus(AdStatus.CLOSE)
        listener = null
        finish()
    }

    companion object {
        private const val KEY_LISTENER = "ad:listener"
        private const val KEY_POSITION = "ad:position"
        private val listeners = ConcurrentHashMap<Int, Listener>()
        private val ids = AtomicInteger()

        @JvmStatic
        fun startActivity(context: Context, config: Config, listener: Listener) {
            val id = ids.incrementAndGet()
            listeners[id] = listener
            val intent = Intent(context, AdActivity::class.java)
                .putExtra(KEY_LISTENER, id)
                .putExtra(KEY_POSITION, config.position)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
