/*
 * Carries one incoming short message as plain fields that a protocol adapter fills and later code
 * reads. Every member except setContArray is a getter or setter over its own field. setContArray
 * turns raw content bytes into text through MsgCodec using the format already stored, so the
 * format has to be set before the bytes.
 */
package com.altaza.base.persist;

import com.altaza.base.IEntity;
import com.altaza.base.util.MsgCodec;

/**
 * 上行短信。
 */
public class Deliver implements IEntity {
    private byte cityID;
    private byte provinceID;
    private byte operatorID;
    private byte gatewayID;
    /**
     * This is the format setContArray passes to MsgCodec. The value 8 selects UCS-2; any other
     * value, zero included, selects GBK.
     */
    private byte msgFormt;
    private short messageType;
    private int productID;
    private short clientID;
    private long sysSeq;
    private String msgID;
    private String linkID;
    private String longCode;
    private String mobile;
    private String serviceCode;
    private int recvTime;
    private String cont;

    public byte getCityID() {
        return cityID;
    }

    public void setCityID(byte cityID) {
        this.cityID = cityID;
    }

    public byte getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(byte provinceID) {
        this.provinceID = provinceID;
    }

    public byte getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(byte operatorID) {
        this.operatorID = operatorID;
    }

    public byte getGatewayID() {
        return gatewayID;
    }

    public void setGatewayID(byte gatewayID) {
        this.gatewayID = gatewayID;
    }

    public byte getMsgFormt() {
        return msgFormt;
    }

    /**
     * Changing the format later does not re-decode cont. Only the next setContArray call uses the
     * new value.
     */
    public void setMsgFormt(byte msgFormt) {
        this.msgFormt = msgFormt;
    }

    public short getMessageType() {
        return messageType;
    }

    public void setMessageType(short messageType) {
        this.messageType = messageType;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public short getClientID() {
        return clientID;
    }

    public void setClientID(short clientID) {
        this.clientID = clientID;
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

    public String getLinkID() {
        return linkID;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public int getRecvTime() {
        return recvTime;
    }

    public void setRecvTime(int recvTime) {
        this.recvTime = recvTime;
    }

    public String getCont() {
        return cont;
    }

    /**
     * Stores the text as given, with no decoding. This setter and setContArray write the same
     * field, so the last call wins.
     */
    public void setCont(String cont) {
        this.cont = cont;
    }

    /**
     * Decodes the content by the message format, so set the format first.
     */
    public void setContArray(byte[] contArray) {
        // Example: with msgFormt 8, the bytes 0x00 0x41 decode to "A", while with the default 0
        // the same bytes are read as GBK. A null array sets cont to null, replacing any earlier
        // text.
        this.cont = MsgCodec.decode(contArray, msgFormt);
    }
}
