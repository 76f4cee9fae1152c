/*
 * Builds a per-request token by hashing the timestamp string joined to the key with MD5 and
 * writing the digest as lowercase hex; CallServer.sign pairs it with the same timestamp.
 */
package com.selnolin.jianshang.DESUtils;

import java.security.MessageDigest;

/**
 * The request token: MD5 (hex) of the timestamp in seconds followed by the user's key.
 */
public class JiaMiUtils {

    public static String getkey(String timestamp, String key) {
        try {
            // A null key counts as an empty string, so the digest then covers the timestamp alone.
            byte[] md5 = MessageDigest.getInstance("MD5").digest((timestamp + (key == null ? "" : key)).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                // Masking with 0xff maps the signed byte to 0..255, so -1 becomes "ff"; %02x pads
                // each byte to two digits, which always gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure returns an empty token instead of throwing.
            return "";
        }
    }
}
