/*
 * Holds a delivery report for one destination, linking the client and system sequences to a
 * status, an error code, a packet position and optional payloads. Content and custom data are held
 * as raw bytes; only custom has a String setter, which encodes through MsgCodec with the
 * messageFormat current at the time of the call. Every other field is a plain value with no
 * checks.
 */
package com.altaza.protocol.cbip20;

import com.altaza.base.util.MsgCodec;
import com.altaza.protocol.common.Standard_Head;

/**
 * CBIP 2.0 状态报告。
 */
public class CbipReport extends Standard_Head {
    private long clientSeq;
    private long sysSeq;
    private byte gatewayID;
    private byte operatorID;
    private String destMobile;
    /**
     * Status is an int here, while the CBIP 1.0 report keeps its state as a short.
     */
    private int status;
    private String errorCode;
    /**
     * pkTotal and pkNumber are independent bytes with no relation enforced between them, so
     * callers keep the number within the total.
     */
    private byte pkTotal;
    private byte pkNumber;
    private byte messageFormat;
    /**
     * content has only raw byte accessors; custom also has setCustomString, and neither has a
     * length field beside it.
     */
    private byte[] content;
    private byte[] custom;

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

    public String getDestMobile() {
        return destMobile;
    }

    public void setDestMobile(String destMobile) {
        this.destMobile = destMobile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public byte getMessageFormat() {
        return messageFormat;
    }

    public void setMessageFormat(byte messageFormat) {
        this.messageFormat = messageFormat;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public byte[] getCustom() {
        return custom;
    }

    public void setCustom(byte[] custom) {
        this.custom = custom;
    }

    /**
     * Encodes by the message format, so set the format first.
     */
    public void setCustomString(String custom) {
        // Unlike CbipSubmit, no length field is updated after encoding, because this class keeps
        // none.
        this.custom = MsgCodec.encode(custom, messageFormat);
    }
}
