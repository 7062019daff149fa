package com.altaza.base.util;

import java.nio.charset.Charset;

/**
 * Turns message text into bytes and back by its message format: format 8 is UCS-2, every other
 * format GBK.
 */
public class MsgCodec {
    private static final Charset UCS2 = Charset.forName("iso-10646-ucs-2");
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Null text gives an empty array.
     */
    public static byte[] encode(String text, int msgFmt) {
        return text == null ? new byte[0] : text.getBytes(charset(msgFmt));
    }

    /**
     * Null bytes give null.
     */
    public static String decode(byte[] bytes, int msgFmt) {
        return bytes == null ? null : new String(bytes, charset(msgFmt));
    }

    private static Charset charset(int msgFmt) {
        return msgFmt == 8 ? UCS2 : GBK;
    }
}
