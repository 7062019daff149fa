/*
 * Holds one status report as plain fields. Two setters decode raw bytes: setContArray into cont
 * and setCustomArray into custom. Both read msgfmt at the moment of the call through MsgCodec, so
 * msgfmt has to be set before either. The String setters for the same fields store text unchanged.
 */
package com.altaza.base.persist;

import com.altaza.base.IEntity;
import com.altaza.base.util.MsgCodec;

/**
 * 状态报告。
 */
public class Report implements IEntity {
    private short clientID;
    private long clientSeq;
    private long sysSeq;
    private String msgID;
    private String mobile;
    private byte gatewayID;
    private byte operatorID;
    private byte reportStatus;
    private String errorCode;
    /**
     * The part counters are signed bytes, so they hold -128 to 127. For example, (byte) 200 reads
     * back as -56.
     */
    private byte pkTotal;
    private byte pkNumber;
    /**
     * This is the format for both byte decoders: 8 means UCS-2, and anything else means GBK.
     */
    private byte msgfmt;
    private int reportRecvTime;
    private int sendCount;
    private String cont;
    private String custom;

    public short getClientID() {
        return clientID;
    }

    public void setClientID(short clientID) {
        this.clientID = clientID;
    }

    public long getClientSeq() {
        return clientSeq;
    }

    public void setClientSeq(long clientSeq) {
        this.clientSeq = clientSeq;
    }

    public long getSysSeq() {
        return sysSeq;
    }

    public void setSysSeq(long sysSeq) {
        this.sysSeq = sysSeq;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public byte getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(byte reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public byte getPkTotal() {
        return pkTotal;
    }

    public void setPkTotal(byte pkTotal) {
        this.pkTotal = pkTotal;
    }

    public byte getPkNumber() {
        return pkNumber;
    }

    public void setPkNumber(byte pkNumber) {
        this.pkNumber = pkNumber;
    }

    public byte getMsgfmt() {
        return msgfmt;
    }

    public void setMsgfmt(byte msgfmt) {
        this.msgfmt = msgfmt;
    }

    public int getReportRecvTime() {
        return reportRecvTime;
    }

    public void setReportRecvTime(int reportRecvTime) {
        this.reportRecvTime = reportRecvTime;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getCustom() {
        return custom;
    }

    /**
     * Overwrites whatever setCustomArray decoded, because the two share one field.
     */
    public void setCustom(String custom) {
        this.custom = custom;
    }

    /**
     * Decodes by the message format, so set the format first.
     */
    public void setContArray(byte[] contArray) {
        // A null array yields a null cont. Example: setMsgfmt((byte) 8) followed by setContArray
        // of 0x00 0x4F 0x00 0x4B gives "OK".
        this.cont = MsgCodec.decode(contArray, msgfmt);
    }

    public void setCustomArray(byte[] customArray) {
        // Uses the same decoding as setContArray, but into custom. A later format change leaves
        // the stored text as it was.
        this.custom = MsgCodec.decode(customArray, msgfmt);
    }
}
