package com.altaza.adapter;

import com.altaza.gateway.parse.GatewayXmlParser;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Test inputs: the gateway configuration among the tests, and packet content as a decoder gives it.
 */
public class Fixtures {
    public static final Charset UCS2 = Charset.forName("iso-10646-ucs-2");

    public static GatewayXmlParser parser() throws Exception {
        try (InputStream xml = Fixtures.class.getResourceAsStream("/gateways.xml")) {
            return new GatewayXmlParser(xml);
        }
    }

    /** A format 8 content: the UCS-2 decoding of the header bytes followed by the text. */
    public static String ucs2(int[] header, String text) {
        return new String(concat(header, text.getBytes(UCS2)), UCS2);
    }

    /** A format 0 content: one character per byte of the header, then the text. */
    public static String latin(int[] header, String text) {
        return new String(concat(header, text.getBytes(StandardCharsets.ISO_8859_1)), StandardCharsets.ISO_8859_1);
    }

    private static byte[] concat(int[] header, byte[] text) {
        byte[] all = new byte[header.length + text.length];
        for (int i = 0; i < header.length; i++) {
            all[i] = (byte) header[i];
        }
        System.arraycopy(text, 0, all, header.length, text.length);
        return all;
    }
}
