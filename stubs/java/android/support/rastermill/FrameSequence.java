/*
 * Stand-in for AOSP's FrameSequence (frameworks/ex framesequence, a native library that no
 * registry serves): the frames of a GIF, decoded one at a time by Glide's gifdecoder.
 */
package android.support.rastermill;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class FrameSequence {
    private final GifDecoder.BitmapProvider provider = new GifBitmapProvider(new BitmapPoolAdapter());
    private final StandardGifDecoder decoder;

    private FrameSequence(GifHeader header, byte[] data) {
        decoder = new StandardGifDecoder(provider, header, ByteBuffer.wrap(data));
    }

    /** Reads a whole GIF; anything else fails with an IOException. */
    public static FrameSequence decodeStream(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() == 0) {
            throw new IOException("not a GIF");
        }
        return new FrameSequence(header, data);
    }

    public int getWidth() {
        return decoder.getWidth();
    }

    public int getHeight() {
        return decoder.getHeight();
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    /** Draws frame [index] into [output] (the GIF's size) and returns how long it shows, in ms. */
    public synchronized long getFrame(int index, Bitmap output) {
        // frames build on the ones before them, so a frame at or before the current one starts over
        if (index <= decoder.getCurrentFrameIndex()) {
            decoder.resetFrameIndex();
        }
        Bitmap frame = null;
        while (decoder.getCurrentFrameIndex() < index) {
            if (frame != null) provider.release(frame);
            decoder.advance();
            frame = decoder.getNextFrame();
        }
        int width = getWidth(), height = getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        provider.release(frame);
        return decoder.getDelay(index);
    }
}
