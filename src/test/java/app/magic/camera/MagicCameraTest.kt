package app.magic.camera

import android.graphics.Typeface
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.camera.entry.FenriZa
import app.main.MainActivity
import app.main.R
import app.preview.vip.VipManager
import com.airbnb.lottie.LottieAnimationView
import com.base.lib.core.app.store.ParamStore
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_photo.PhotoPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The magic camera's jobs, from the home's 美化 tab through camera, confirm and result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class MagicCameraTest {

    @After
    fun reset() {
        FenriZa.setFaceType(FaceType.BACK_CHILDHOOD)
        ParamStore.instance = ParamStore()
    }

    @Test
    fun theBeautyTabShowsTheEffectTilesAndAddToFaceOpensTheCamera() {
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.fenri_za_list)
        assertEquals(listOf("年龄变化", "性别转换", "漫画脸"), (0 until list.childCount).map { title(list, it).text.toString() })

        list.getChildAt(1).performClick()
        idle()
        assertEquals(FaceType.FRONT_GENDER, FenriZa.type)
        assertEquals(Typeface.BOLD, title(list, 1).typeface?.style ?: Typeface.NORMAL)
        assertEquals(Typeface.NORMAL, title(list, 0).typeface?.style ?: Typeface.NORMAL)
        val lottie = home.findViewById<LottieAnimationView>(R.id.lottie_view)
        await { lottie.composition != null }

        // not a member: the camera opens in the confirm-first style, leading to the result page
        home.findViewById<TextView>(R.id.add_to_face).performClick()
        assertEquals(1, ParamStore.instance.get("style"))
        assertEquals("/magic/camera/result/main", ParamStore.instance.get("router_path"))
        assertEquals(PhotoPreviewActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun aMemberGoesStraightToTheCamera() {
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1")
        VipManager.isVip.value = true
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<TextView>(R.id.add_to_face).performClick()
        assertNull(ParamStore.instance.get("style"))
        assertEquals(PhotoPreviewActivity::class.java.name, started(home).component!!.className)
    }

    private fun title(list: RecyclerView, i: Int) = list.getChildAt(i).findViewById<TextView>(R.id.title)

    private fun started(from: android.app.Activity): android.content.Intent {
        var next: android.content.Intent? = null
        await { shadowOf(from.application).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun await(condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
