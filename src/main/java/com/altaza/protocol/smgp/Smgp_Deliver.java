/*
 * Carries one SMGP deliver packet, either a mobile-originated message or a status report, as plain
 * properties that a decoder fills and the SMGP deliver adapter reads. Setters store values
 * unchanged.
 */
package com.altaza.protocol.smgp;

/**
 * SMGP 上行短信或状态报告. The content is the text the decoder gives: for MsgFormat 8 the UCS-2 decoding of the bytes, for 0 one character per byte; a status report fills SourceMsgID, Stat and Err.
 */
public class Smgp_Deliver extends Smgp_MsgHead {
    private String msgID;
    private String destTermID;
    private String srcTermID;
    private String linkID;
    /**
     * 1 marks content that begins with a long-message header; in the deliver tests the adapter
     * then appends an LSFLAG marker built from that header, while 0 keeps the content as received.
     */
    private int tp_udhi;
    /**
     * Coding of the content; the deliver tests expect the SMGP adapter to store both 0 and 8 as
     * format 15.
     */
    private int msgFormat;
    /**
     * Byte count of the content as sent, header included: the tests pass 10 for a six-byte header
     * followed by two UCS-2 characters of two bytes each.
     */
    private int msgLength;
    private String msgContent;
    private String sourceMsgID;
    private String stat;
    private String err;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getDestTermID() {
        return destTermID;
    }

    public void setDestTermID(String destTermID) {
        this.destTermID = destTermID;
    }

    public String getSrcTermID() {
        return srcTermID;
    }

    public void setSrcTermID(String srcTermID) {
        this.srcTermID = srcTermID;
    }

    public String getLinkID() {
        return linkID;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }

    public int getTP_udhi() {
        return tp_udhi;
    }

    public void setTP_udhi(int tp_udhi) {
        this.tp_udhi = tp_udhi;
    }

    public int getMsgFormat() {
        return msgFormat;
    }

    public void setMsgFormat(int msgFormat) {
        this.msgFormat = msgFormat;
    }

    public int getMsgLength() {
        return msgLength;
    }

    public void setMsgLength(int msgLength) {
        this.msgLength = msgLength;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getSourceMsgID() {
        return sourceMsgID;
    }

    public void setSourceMsgID(String sourceMsgID) {
        this.sourceMsgID = sourceMsgID;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }
}
