package app.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.app.net.ApiHosts
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.fusion.FusionServer
import java.time.Duration

/** The fusion feature's stand-in services with a small catalogue, and waiting helpers. */
object FusionFixture {

    /** 热门 has 8 templates (two pages of 6), 其他 one. */
    fun catalogue(): String {
        val hot = (1..8).joinToString(",") { i ->
            """{"aiType":"热门","id":"$i","aiTitle":"Hot $i","aiImg":"${'$'}BASE/files/t$i.jpg","aiVideo":"${'$'}BASE/files/t$i.mp4","actId":"act$i","mid":"m$i","faceId":"f$i","isVip":"0"}"""
        }
        return """{"tags":["热门","其他"],"templates":[$hot,
            {"aiType":"其他","id":"9","aiTitle":"Other","aiImg":"${'$'}BASE/files/t9.jpg","aiVideo":"${'$'}BASE/files/t9.mp4","actId":"act9","mid":"m9","faceId":"f9","isVip":"1"}]}"""
    }

    fun start(): FusionServer {
        val server = FusionServer(catalogue()).start()
        (1..9).forEach { server.files["t$it.mp4"] = "video $it".toByteArray() }
        pointAt(server.url)
        // the players get ten minutes of video for any source: the looping players never reach its end
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        return server
    }

    /** Points the feature's hosts at [base] (a closed port when the services are down). */
    fun pointAt(base: String) {
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1,content.example=$base,fusion.example=$base")
        ApiHosts.ensureInit()
    }

    fun idle(root: View? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root?.let { if (it.width > 0) it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    fun await(root: View? = null, condition: () -> Boolean) {
        repeat(300) {
            idle(root)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun <T : View> find(root: View, type: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) out.add(type.cast(v))
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        return out
    }
}
