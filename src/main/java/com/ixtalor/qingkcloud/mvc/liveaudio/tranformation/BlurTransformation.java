package com.ixtalor.qingkcloud.mvc.liveaudio.tranformation;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs a picture for Picasso (the cover behind the player): a box blur of the given radius, run
 * across the rows and then down the columns.
 */
public class BlurTransformation implements Transformation {
    private final int radius;

    public BlurTransformation(int radius) {
        // Radius 0 or below blurs by 1, so BlurTransformation(0) and (1) also share the key
        // "blur(1)".
        this.radius = Math.max(1, radius);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        // First pass: each row is a line (length width, step 1, rows width apart).
        blur(pixels, pass, width, height, 1, width);
        // Second pass: each column is a line (length height, step width, columns 1 apart). It
        // reads the first pass and writes the result back into pixels.
        blur(pass, pixels, height, width, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        // Picasso expects the source to be recycled when a different bitmap is returned;
        // createBitmap gives a new one here.
        if (blurred != source) {
            source.recycle();
        }
        return blurred;
    }

    /**
     * Averages each pixel with its radius neighbours along lines: a line has length pixels, step
     * apart, and the lines start lineStep apart.
     */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // A sliding window starting radius early, so that at i = 0 it already holds pixels
            // 0..radius. With radius 20, a middle pixel averages 41 pixels and the first only 21,
            // since edges are not padded.
            for (int i = -radius; i < length; i++) {
                int add = i + radius;
                if (add < length) {
                    int p = in[start + add * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                // The pixel leaving the window, radius + 1 behind i.
                int drop = i - radius - 1;
                if (drop >= 0) {
                    int p = in[start + drop * step];
                    a -= p >>> 24;
                    r -= (p >> 16) & 0xff;
                    g -= (p >> 8) & 0xff;
                    b -= p & 0xff;
                    count--;
                }
                if (i >= 0) {
                    // Alpha is averaged like the colours. At i >= 0 the window always holds pixel
                    // i, so count is never zero.
                    out[start + i * step] = (int) (a / count) << 24 | (int) (r / count) << 16
                            | (int) (g / count) << 8 | (int) (b / count);
                }
            }
        }
    }

    @Override
    public String key() {
        return "blur(" + radius + ")";
    }
}
