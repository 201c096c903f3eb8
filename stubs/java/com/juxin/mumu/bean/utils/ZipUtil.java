// Stand-in for the maker's framework (com.juxin.*): unpacks a zip file into a folder. Written
// from its callers.
package com.juxin.mumu.bean.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    /**
     * Unpacks zipPath into dir (made if missing), each entry under the name the mapper gives it
     * (null: the entry's own name). False on a read or write
     * failure.
     */
    public static boolean unzip(String zipPath, String dir, ResourcePathMapper mapper) {
        File root = new File(dir);
        root.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = mapper == null ? e.getName() : mapper.mapResourcePath(e.getName());
                File out = new File(root, name);
                if (e.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
