/*
 * Loads files through Glide as FrameSequenceDrawable once the home screen has set up the app's
 * Glide module. A two-frame GIF must give a running animation of the requested width, and a text
 * file must make the request fail. Results reach the image views only through the main looper, so
 * await advances the looper and sleeps in turns until the check holds.
 */
package com.mc.cpyr.amazing.common.utils.glide

import android.os.Looper
import android.support.rastermill.FrameSequenceDrawable
import android.widget.ImageView
import app.main.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** GIFs that a request asks for as FrameSequenceDrawable decode through the app's Glide module. */
@RunWith(RobolectricTestRunner::class)
class GifDecoderTest {

    @Test
    fun aGifDecodesToAnAnimatedDrawableAndOtherPicturesFail() {
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1")
        // the home screen installs the app's Glide settings; Glide is then built with them
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Glide.tearDown()
        val gif = File(activity.cacheDir, "two_frames.gif")
        // The GIF is copied from the test resources into a real file, because the request loads a
        // File.
        gif.writeBytes(javaClass.getResourceAsStream("/gif/two_frames.gif")!!.readBytes())
        val image = ImageView(activity)
        Glide.with(activity).`as`(FrameSequenceDrawable::class.java).load(gif).override(4, 4).into(image)
        await { image.drawable is FrameSequenceDrawable }
        // The drawable reports its sequence's width as its intrinsic width, and that width must
        // equal the override of 4.
        assertEquals(4, image.drawable.intrinsicWidth)
        assertTrue((image.drawable as FrameSequenceDrawable).isRunning)

        val text = File(activity.cacheDir, "not_a.gif").apply { writeText("plain text") }
        var failed = false
        Glide.with(activity).`as`(FrameSequenceDrawable::class.java).load(text).override(4, 4)
            .listener(object : RequestListener<FrameSequenceDrawable> {
                // Returning true tells Glide the failure is handled, so the target gets no error
                // callback; the flag is all the test needs.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<FrameSequenceDrawable>?, first: Boolean) =
                    true.also { failed = true }

                override fun onResourceReady(resource: FrameSequenceDrawable?, model: Any?, target: Target<FrameSequenceDrawable>?,
                                             source: DataSource?, first: Boolean) = false
            }).into(ImageView(activity))
        await { failed }
    }

    private fun await(condition: () -> Boolean) {
        // Runs up to 300 rounds, each moving the main looper 100 ms on and sleeping 20 ms of real
        // time, so it waits about 6 s of real time before giving up.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
