/*
 * Blurs a bitmap with a separable box blur over its ARGB pixels. Each pass averages a window of
 * 2·radius+1 pixels along rows into a scratch array, then along columns back again. Two passes
 * bring it close to a Gaussian. At the edges the nearest pixel is repeated.
 */
package com.brireza.TripleFight.module.baseui;

import android.graphics.Bitmap;

/**
 * 图片模糊处理
 */
public class ImageBlur {

    /**
     * 对图片做模糊（水平、垂直各做两遍盒式模糊，接近高斯模糊）。radius小于1时返回原图的副本。
     *
     * @param canReuseInBitmap 为true时直接修改传入的图片，否则在副本上处理
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // The input is reused only if it is mutable, since setPixels needs a mutable bitmap.
        // Otherwise a mutable copy is made, using ARGB_8888 when the config is null.
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        // Returns the bitmap chosen above, unblurred.
        if (radius < 1) {
            return bitmap;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        // Each pass goes horizontally from pix to tmp, then vertically from tmp back to pix, so
        // the result always ends in pix.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }

        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 一个方向上的盒式模糊，从src写到dst，边缘按最近像素延伸
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            // A row starts at line*w and steps by 1. A column starts at line and steps by w: with
            // w=4, column 2 visits 2, 6, 10 and so on.
            int base = horizontal ? line * w : line;
            int step = horizontal ? 1 : w;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // Fills the window sum for position 0 with clamped indices. With r=2, this adds src[0]
            // three times plus src[1] and src[2].
            for (int i = -r; i <= r; i++) {
                int p = src[base + clamp(i, len) * step];
                // >>> keeps the alpha byte from sign-extending when the top bit is set.
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Writes the truncated average, then slides the window: the pixel at i-r leaves
                // and the pixel at i+r+1 enters, so each step costs the same for any radius.
                dst[base + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                int out = src[base + clamp(i - r, len) * step];
                int in = src[base + clamp(i + r + 1, len) * step];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        // Indices past either end map to the first or last pixel, which gives the edge repeat.
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
