// Stand-in for the maker's framework (com.juxin.*): file and url path helpers. Written from its
// callers.
package com.juxin.mumu.bean.util;

import android.content.Context;

import com.juxin.mumu.bean.cache.FileCache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /** The extension of a path or url without the dot ("a/b.png?x=1" gives "png"), or defValue. */
    public static String getExtension(String path, String defValue) {
        if (path == null) {
            return defValue;
        }
        int end = path.length();
        for (char c : new char[]{'?', '#'}) {
            int i = path.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        String name = path.substring(path.lastIndexOf('/', end - 1) + 1, end);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? defValue : name.substring(dot + 1);
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    /** True when the file downloaded for url is in the FileCache. */
    public static boolean exists(Context context, String url) {
        return fileExists(FileCache.getCachePath(url));
    }

    /** Copies src over dst (making dst's folder); false when it fails. */
    public static boolean copyFile(String src, String dst) {
        try {
            File to = new File(dst);
            if (to.getParentFile() != null) {
                to.getParentFile().mkdirs();
            }
            Files.copy(new File(src).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static boolean isNetUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** The files directly in dir whose names end with one of the suffixes, sorted by name; null when dir is no folder. */
    public static File[] listFiles(String dir, final String[] suffixes) {
        File[] files = new File(dir).listFiles(new java.io.FileFilter() {
            @Override
            public boolean accept(File f) {
                if (!f.isFile()) {
                    return false;
                }
                for (String s : suffixes) {
                    if (f.getName().endsWith(s)) {
                        return true;
                    }
                }
                return false;
            }
        });
        if (files != null) {
            java.util.Arrays.sort(files);
        }
        return files;
    }
}
