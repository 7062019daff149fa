package com.altaza.base.util;

/**
 * "Lxt" time: whole seconds since 1970-01-01 UTC held in an int, so 2010-01-01 is 1262304000.
 */
public class Timestamp {

    public static int nowLxt() {
        return toLxtTime(System.currentTimeMillis());
    }

    public static int toLxtTime(long millis) {
        return (int) (millis / 1000L);
    }

    /**
     * Gives the Lxt time back in milliseconds.
     */
    public static long toStandardTime(int lxt) {
        return lxt * 1000L;
    }
}
