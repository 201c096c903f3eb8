// Stand-in for the maker's framework (com.juxin.*): a stable, non-negative int hash of a text (the
// first four bytes of its MD5). Written from its callers.
package com.juxin.mumu.bean.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    public static int hash(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return ((md5[0] & 0x7f) << 24) | ((md5[1] & 0xff) << 16) | ((md5[2] & 0xff) << 8) | (md5[3] & 0xff);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
