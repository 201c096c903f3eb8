// Stand-in for the maker's framework (com.juxin.*): turns a password into what is sent to the
// server: its MD5, as 32 lower-case hex digits. Written from its callers.
package com.juxin.mumu.bean.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    public static String encrypt(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
