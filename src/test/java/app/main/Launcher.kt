/*
 * Starts one activity under Robolectric, prints its shown view tree and can save a picture of it.
 * The activity class comes from the "activity" system property, or MainActivity by default.
 * FusionFixture is started before the activity is built, pumped for a fixed time, then stopped
 * before the tree is read. The tree is printed depth first, and the decor view is drawn to a PNG
 * only when the "png" property is set.
 */
package app.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.preview.FusionFixture
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Starts one activity under Robolectric and prints its visible view tree (id, class, text):
 * mvn -q test -Dtest=Launcher [-Dactivity=<class>] [-Dpng=<file> -Drobolectric.graphicsMode=NATIVE]
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class Launcher {

    @Test
    fun start() {
        // A value that is blank or begins with "$" counts as unset, so the default class name is
        // used.
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() && !it.startsWith("$") }
            ?: "app.main.MainActivity"
        // the fusion home's content backend and face-fusion service (stand-in) with a small catalogue
        val fusion = FusionFixture.start()
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
        // Twenty rounds of FusionFixture.idle() with 20 ms sleeps give about 400 ms for content to
        // arrive before the fixture is stopped.
        repeat(20) { FusionFixture.idle(); Thread.sleep(20) }
        fusion.stop()
        val root = activity.window.decorView
        println("== $name")
        print(root, 0)
        System.getProperty("png")?.takeIf { it.isNotBlank() && !it.startsWith("$") }?.let { path ->
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved $path")
        }
    }

    private fun print(view: View, depth: Int) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown) return
        // Views with no id (id -1) are skipped, and ids with no resource entry throw, which
        // runCatching turns into no name.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
