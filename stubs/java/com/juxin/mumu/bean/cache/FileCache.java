// Stand-in for the maker's framework (com.juxin.*): a file cache keyed by text (a url, a request
// key): each entry is one file, named by the MD5 of its key, in the app's cache directory
// ("filecache/"). Written from its callers.
package com.juxin.mumu.bean.cache;

import com.juxin.core.app.MuMuApplication;
import com.juxin.mumu.bean.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCache {

    private static File dir() {
        File dir = new File(MuMuApplication.context.getCacheDir(), "filecache");
        dir.mkdirs();
        return dir;
    }

    /** Where the entry for key is (or would be) kept. */
    public static String getCachePath(String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            return new File(dir(), String.format("%032x", new BigInteger(1, md5))).getPath();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text kept for key, or null when there is none. */
    public static String read(String key) {
        File file = new File(getCachePath(key));
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean save(String key, String content) {
        try (FileOutputStream out = new FileOutputStream(getCachePath(key))) {
            out.write(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Keeps a copy of the file at filePath as the entry for key. */
    public static boolean putFile(String key, String filePath) {
        String path = getCachePath(key);
        return path.equals(filePath) || FileUtils.copyFile(filePath, path);
    }

    public static void remove(String key) {
        new File(getCachePath(key)).delete();
    }

    /** Drops every entry. */
    public static void clear() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
