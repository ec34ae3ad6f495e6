/*
 * Hashes a string with MessageDigest and writes each of the 16 digest bytes as two hex characters
 * from HEX.
 */
package com.personal.baseutils.utils.secrecy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits (request OPENKEY and socket token).
 */
public class MD5Util {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encrypt(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Bytes are signed, so the high nibble is masked after shifting: 0xA3 shifts to
                // 0xFFFFFFFA and masking leaves 0xA.
                sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
