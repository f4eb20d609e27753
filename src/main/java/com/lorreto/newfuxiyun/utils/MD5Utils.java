/*
 * Hashes text to MD5 as lower-case hex: md5Decode32 digests the UTF-8 bytes and writes each as two
 * hex digits; the other methods return that 32-character string or its middle 16 characters.
 */
package com.lorreto.newfuxiyun.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Utils {

    /** The 32-character digest. */
    public static String md5Decode32(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask gives 0 to 255, so byte 0xAB prints "ab" and zero prints "00".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String strToMd5By32(String text) {
        return md5Decode32(text);
    }

    /** The middle 16 characters of the 32-character digest. */
    public static String strToMd5By16(String text) {
        return md5Decode32(text).substring(8, 24);
    }
}
