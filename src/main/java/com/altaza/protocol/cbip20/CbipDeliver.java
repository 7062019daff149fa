/*
 * Holds an inbound text message from a mobile to a service number, with the system sequence,
 * gateway and operator ids, format and link id as plain fields. Content is stored as bytes, and
 * setContentString encodes through MsgCodec using the messageFormat held when it is called.
 */
package com.altaza.protocol.cbip20;

import com.altaza.base.util.MsgCodec;
import com.altaza.protocol.common.Standard_Head;

/**
 * CBIP 2.0 上行短信。
 */
public class CbipDeliver extends Standard_Head {
    private long sysSeq;
    private byte gatewayID;
    private byte operatorID;
    private byte messageFormat;
    private String srcMobile;
    private String destNumber;
    private String linkID;
    /**
     * Raw bytes as set; no length field is kept beside them, so the array length is the only
     * measure of the content.
     */
    private byte[] messageContent;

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

    public byte getMessageFormat() {
        return messageFormat;
    }

    public void setMessageFormat(byte messageFormat) {
        this.messageFormat = messageFormat;
    }

    public String getSrcMobile() {
        return srcMobile;
    }

    public void setSrcMobile(String srcMobile) {
        this.srcMobile = srcMobile;
    }

    public String getDestNumber() {
        return destNumber;
    }

    public void setDestNumber(String destNumber) {
        this.destNumber = destNumber;
    }

    public String getLinkID() {
        return linkID;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }

    public byte[] getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(byte[] messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * Encodes by the message format, so set the format first.
     */
    public void setContentString(String content) {
        // Whatever messageFormat holds when this runs, including the default 0 if it was never
        // set, is the value MsgCodec.encode receives.
        this.messageContent = MsgCodec.encode(content, messageFormat);
    }
}
