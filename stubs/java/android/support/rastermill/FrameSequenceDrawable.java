/*
 * Stand-in for AOSP's FrameSequenceDrawable (frameworks/ex framesequence, not served): shows a
 * FrameSequence's frames in turn, each for its delay, in a frame buffer from its BitmapProvider.
 */
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Here the next frame is decoded in run, on the thread that runs the drawable's scheduled
 * callbacks, and the animation loops without end. AOSP's FrameSequenceDrawable decodes ahead on
 * its own background thread and can stop after the sequence's loop count.
 */
public class FrameSequenceDrawable extends Drawable implements Animatable, Runnable {

    /** Hands out and takes back the frame buffers. */
    public interface BitmapProvider {
        Bitmap acquireBitmap(int minWidth, int minHeight);

        void releaseBitmap(Bitmap bitmap);
    }

    private final FrameSequence sequence;
    private final BitmapProvider provider;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;
    private int index;
    private long delay;
    private boolean running;

    public FrameSequenceDrawable(FrameSequence sequence, BitmapProvider provider) {
        this.sequence = sequence;
        this.provider = provider;
        frame = provider.acquireBitmap(sequence.getWidth(), sequence.getHeight());
        delay = sequence.getFrame(0, frame);
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public void start() {
        if (!running && frame != null && sequence.getFrameCount() > 1) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + delay);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Shows the next frame. */
    @Override
    public void run() {
        if (!running) return;
        index = (index + 1) % sequence.getFrameCount();
        delay = sequence.getFrame(index, frame);
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + delay);
    }

    /** Stops and gives the frame buffer back; the drawable shows nothing after. */
    public void destroy() {
        stop();
        if (frame != null) provider.releaseBitmap(frame);
        frame = null;
    }

    @Override
    public int getIntrinsicWidth() {
        return sequence.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return sequence.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
