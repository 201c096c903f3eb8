/*
 * Small file helpers: an existence check for a regular file, and reading a whole file into a UTF-8
 * string.
 */
package com.brireza.TripleFight.third.picker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具
 */
public class PickerFileUtil {

    public static boolean isFileExist(String path) {
        // A null path or a directory both give false.
        return path != null && new File(path).isFile();
    }

    /**
     * Reads the whole file as UTF-8 text.
     */
    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // All bytes are gathered before decoding, so a multi-byte character split across two
            // 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
