/*
 * Extends the outgoing message with the gateway's reply: message id, status and reply time.
 * Content may be held as text in Submit or as raw bytes here. The overridden getCont and
 * getContArray prefer the bytes when present and fall back to Submit otherwise. setCont clears the
 * bytes so that text set later wins. toDataString writes the whole record as one pipe-separated
 * line.
 */
package com.altaza.base.persist;

import com.altaza.base.util.MsgCodec;

import java.util.StringJoiner;

/**
 * 已提交到网关的下行短信及其应答。
 */
public class Resp extends Submit {
    private static final String SEPARATOR = "|";

    private byte gatewayID;
    private byte operatorID;
    private String msgID;
    private byte respStatus;
    private int respRecvTime;
    private int serviceCodeID;
    private byte[] contArray;   // content bytes as received; decoded by the format when read

    /**
     * This is the only constructor, so each Resp starts with its system sequence set and every
     * other field at its default.
     */
    public Resp(long sysSeq) {
        setSysSeq(sysSeq);
    }

    public byte getGatewayID() {
        return gatewayID;
    }

    public void setGatewayID(byte gatewayID) {
        this.gatewayID = gatewayID;
    }

    public byte getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(byte operatorID) {
        this.operatorID = operatorID;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public byte getRespStatus() {
        return respStatus;
    }

    public void setRespStatus(byte respStatus) {
        this.respStatus = respStatus;
    }

    public int getRespRecvTime() {
        return respRecvTime;
    }

    public void setRespRecvTime(int respRecvTime) {
        this.respRecvTime = respRecvTime;
    }

    public int getServiceCodeID() {
        return serviceCodeID;
    }

    public void setServiceCodeID(int serviceCodeID) {
        this.serviceCodeID = serviceCodeID;
    }

    /**
     * Keeps the bytes, so the format may be set before or after them.
     */
    public void setContArray(byte[] contArray) {
        this.contArray = contArray;
    }

    public byte[] getContArray() {
        // Bytes set through setContArray come back exactly as stored. Without them, the text is
        // encoded by the current format, and null text gives an empty array.
        return contArray == null ? super.getContArray() : contArray;
    }

    public String getCont() {
        // Example: the bytes 0x00 0x48 0x00 0x69 read as "Hi" under format 8. Under any other
        // format the same bytes are decoded as GBK.
        return contArray == null ? super.getCont() : MsgCodec.decode(contArray, getMsgFmt());
    }

    public void setCont(String cont) {
        // The bytes are cleared first; otherwise getCont would keep returning the old bytes and
        // ignore this text.
        this.contArray = null;
        super.setCont(cont);
    }

    /**
     * The destination numbers joined with commas.
     */
    public String getMobileAll() {
        // Example: after setMobile("139,138") this gives back "139,138". With no numbers it gives
        // an empty string.
        return String.join(",", getMobile());
    }

    /**
     * The record's fields on one line, in a fixed order, separated by "|".
     */
    public String toDataString() {
        // There are twenty-one fields. Each passes through String.valueOf, so a null msgID, linkID
        // or cont appears as the word null.
        Object[] fields = {getSysSeq(), getClientID(), getClientSeq(), gatewayID, operatorID, msgID,
                respStatus, respRecvTime, getMsgFmt(), getMsgType(), getPrior(), getFeeType(),
                getFeeValue(), getServiceCode(), serviceCodeID, getLongCode(), getMobileAll(),
                getLinkID(), getSendTime(), getRecvTime(), getCont()};
        StringJoiner line = new StringJoiner(SEPARATOR);
        for (Object field : fields) {
            line.add(String.valueOf(field));
        }
        return line.toString();
    }
}
