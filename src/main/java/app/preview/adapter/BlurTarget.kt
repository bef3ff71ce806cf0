/*
 * Takes a bitmap from Glide, blurs it in two passes spread over FastBlur's executor, and loads the
 * blurred copy into the item's thumbnail with rounded corners. Both passes edit one shared pixel
 * array. invokeAll blocks until every task has finished, so the vertical tasks start only after
 * all horizontal tasks are done.
 */
package app.preview.adapter

import android.graphics.Bitmap
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.blur.FastBlur
import com.bumptech.glide.Glide as GlideApp
import app.preview.databinding.PreviewItemBinding as VideoPreviewItemViewBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class BlurTarget(val holder: VideoPreviewItemViewBinding): SimpleTarget<Bitmap>(){
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

        val blur = FastBlur(resource)
        val radius = 60f
        val width = resource.width
        val height = resource.height
        // Holds width*height ARGB ints read row by row with stride equal to width; for example, a
        // 100x50 bitmap gives 5000 entries, which the tasks change in place.
        val pixels = IntArray(width * height)
        resource.getPixels(pixels, 0, width, 0, 0, width, height)
        // Blur in a horizontal and then a vertical pass, each split across the worker threads
        val threadCount = FastBlur.THREAD_COUNT
        val horizontalTasks = ArrayList<FastBlur.BlurProcess.BlurTask>(threadCount)
        val verticalTasks = ArrayList<FastBlur.BlurProcess.BlurTask>(threadCount)
        for (i in 0 until threadCount) {
            // Each task gets the total thread count and its own index i, from 0 to threadCount-1,
            // along with the shared array.
            horizontalTasks.add(FastBlur.BlurProcess.BlurTask(pixels, width, height, radius.toInt(), threadCount, i, 1))
            verticalTasks.add(FastBlur.BlurProcess.BlurTask(pixels, width, height, radius.toInt(), threadCount, i, 2))
        }
        val result = try {
            FastBlur.EXECUTOR.invokeAll(horizontalTasks)
            FastBlur.EXECUTOR.invokeAll(verticalTasks)
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: InterruptedException) {
            null
        }
        blur.result = result

        GlideApp.with(holder.component.binding.thumb).load(result).apply(RequestOptions.bitmapTransform(
            RoundedCorners(16))).into(holder.component.binding.thumb)
    }

}
