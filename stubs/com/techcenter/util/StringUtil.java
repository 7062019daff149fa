/*
 * Stand-in for com.techcenter.util.StringUtil, a shared utility library of another package root
 * that no registry serves. Only the members that this library calls, written from their callers.
 */
package com.techcenter.util;

public class StringUtil {

    /**
     * "0A1b" gives {0x0A, 0x1B}.
     */
    public static byte[] hexToByte(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * For a NUL-padded fixed-width field: null gives "", NUL characters are dropped and the rest is
     * trimmed.
     */
    public static String filterString(String s) {
        return s == null ? "" : s.replace("\0", "").trim();
    }
}
