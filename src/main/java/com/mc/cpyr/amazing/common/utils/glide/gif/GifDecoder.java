/*
 * A Glide resource decoder that reads an input stream into a rastermill FrameSequence and wraps it
 * in an animating FrameSequenceDrawable. Frame bitmaps are borrowed from and handed back to the
 * Glide BitmapPool supplied at construction.
 */
package com.mc.cpyr.amazing.common.utils.glide.gif;

import android.graphics.Bitmap;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.InputStream;

import com.app.core.feature.common.utils.glide.gif.FrameSequenceDrawableResource;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Options;

@Keep
public class GifDecoder implements ResourceDecoder<InputStream, FrameSequenceDrawable> {
    /**
     * Pool shared with the drawable's bitmap provider, which both takes and returns frame bitmaps
     * through it.
     */
    private BitmapPool bitmapPool;

    public GifDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * Accepts every stream without reading from it or checking options.
     */
    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        return true;
    }

    @Override
    public Resource<FrameSequenceDrawable> decode(InputStream source,
                                                 int width, int height, Options options) throws IOException {
        // Decodes the whole stream up front. The width and height arguments are not used.
        FrameSequence frameSequence = FrameSequence.decodeStream(source);
         FrameSequenceDrawable frameSequenceDrawable = new FrameSequenceDrawable(frameSequence, new FrameSequenceDrawable.BitmapProvider() {
            @Override
            public Bitmap acquireBitmap(int minWidth, int minHeight) {

                // Each frame buffer is taken from the pool at the minimum size requested, always
                // in ARGB_8888.
                return bitmapPool.get(minWidth, minHeight, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void releaseBitmap(Bitmap bitmap) {
                // Returns the frame bitmap to the pool so later acquires can reuse it.
                bitmapPool.put(bitmap);
            }
        });
        return new FrameSequenceDrawableResource(frameSequenceDrawable);
    }
}
