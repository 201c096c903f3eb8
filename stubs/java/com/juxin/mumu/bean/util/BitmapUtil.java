// Stand-in for the maker's framework (com.juxin.*): bitmap reading, writing and compression.
// Written from its callers.
package com.juxin.mumu.bean.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.juxin.mumu.bean.utils.DirManager;
import com.juxin.mumu.bean.utils.DirType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /** Longest side of an image prepared for upload. */
    private static final int UPLOAD_SIDE = 1280;

    /** The bitmap in the file, or null when there is none. */
    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Writes the bitmap as a JPEG (quality 90), making the folder; false when it fails. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The bitmap as JPEG bytes of at most maxKb kilobytes: the quality drops in steps of 10 down
     * to 10, then the picture is halved until it fits.
     */
    public static byte[] compress(Bitmap bitmap, float maxKb) {
        Bitmap bmp = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int quality = 90; quality >= 10; quality -= 10) {
                out.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= maxKb * 1024) {
                    return out.toByteArray();
                }
            }
            if (bmp.getWidth() <= 1 || bmp.getHeight() <= 1) {
                return out.toByteArray();
            }
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
        }
    }

    /** The bitmap made as small as compress(bitmap, maxKb) makes it; null for null. */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        byte[] bytes = compress(bitmap, maxKb);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Prepares an image file for upload: read at most UPLOAD_SIDE pixels on its longest side and
     * written as a JPEG in the app's cache folder. Returns the new file's path, or "" when the
     * file is no image or cannot be written.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return "";
        }
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > UPLOAD_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        String out = DirManager.getPath(DirType.DT_SD_EXT_APP_Cache) + "upload_" + System.currentTimeMillis() + ".jpg";
        return saveBitmap(bitmap, out) ? out : "";
    }
}
