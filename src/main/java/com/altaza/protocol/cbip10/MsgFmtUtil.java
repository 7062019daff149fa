package com.altaza.protocol.cbip10;

/**
 * 消息格式的分类。
 */
public class MsgFmtUtil {

    /**
     * SMS formats are the data codings 0, 3, 4, 8, 15 and 34 (34: one number per submit).
     */
    public static boolean isSms(short msgFmt) {
        switch (msgFmt) {
            case 0: case 3: case 4: case 8: case 15: case 34:
                return true;
            default:
                return false;
        }
    }

    /**
     * MMS formats are 30 (group) and 33 (individual).
     */
    public static boolean isMms(short msgFmt) {
        return msgFmt == 30 || msgFmt == 33;
    }
}
