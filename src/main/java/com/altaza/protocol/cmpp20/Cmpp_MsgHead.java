package com.altaza.protocol.cmpp20;

import com.altaza.protocol.IDataPackage;

/**
 * CMPP 2.0 数据包的包头，并提供各协议包头共用的字节转换方法。
 */
public abstract class Cmpp_MsgHead implements IDataPackage {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex, two digits a byte: {0x05, 0xA8} gives "05A8".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Copies len characters of src, one byte each, into dest from offset.
     */
    public static void str2byte(byte[] dest, String src, int offset, int len) {
        for (int i = 0; i < len; i++) {
            dest[offset + i] = (byte) src.charAt(i);
        }
    }

    /**
     * The inverse of str2byte: one character per byte.
     */
    public static String byte2str(byte[] bytes, int offset, int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = offset; i < offset + len; i++) {
            sb.append((char) (bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
