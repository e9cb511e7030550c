/*
 * Computes the MD5 hex digest of three strings joined without a separator.
 */
package com.fennelia.sdk.utils.encrypt;

import java.security.MessageDigest;

public class FenreZoUtils {

    /**
     * 三个字符串连起来的MD5，小写十六进制
     */
    public static String encodingMD5(String first, String second, String third) {
        try {
            // With no separator, ("ab","c","") and ("a","bc","") hash the same, and a null part
            // becomes the text null.
            byte[] digest = MessageDigest.getInstance("MD5").digest((first + second + third).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0 to 255, so each byte prints as exactly two digits, e.g. byte -1
                // as ff; 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
