/*
 * Carries an outgoing text message from a source number to a list of destinations, with scheduling
 * times, priority, report, group, product and type settings held as plain fields. Content, sign
 * and custom each sit beside a short length field; the raw byte setters change only one side of a
 * pair, so callers using them set the matching length too. destMobileCount is set on its own and
 * is never derived from the destMobile array.
 */
package com.altaza.protocol.cbip20;

import com.altaza.base.util.MsgCodec;
import com.altaza.protocol.common.Standard_Head;

/**
 * CBIP 2.0 下行短信。The String twins of the content, sign and custom fields encode and decode by the message format and keep the length fields in step.
 */
public class CbipSubmit extends Standard_Head {
    private long clientSeq;
    private String srcNumber;
    private byte messagePriority;
    private short reportType;
    private byte messageFormat;
    private long sendTime;
    private long overTime;
    private String linkID;
    private byte sendGroupID;
    private int productID;
    private byte messageType;
    private short destMobileCount;
    /**
     * Starts empty, so getDestMobileAll gives an empty string before numbers are set;
     * setDestMobile stores the array reference as given.
     */
    private String[] destMobile = new String[0];
    /**
     * messageLength, signLen and customLen are shorts, so they hold byte counts up to 32767; the
     * String setters cast the array length, and a 40000-byte array would cast to -25536.
     */
    private short messageLength;
    private byte[] messageContent;
    private short signLen;
    private byte[] sign;
    private short customLen;
    private byte[] custom;

    public long getClientSeq() {
        return clientSeq;
    }

    public void setClientSeq(long clientSeq) {
        this.clientSeq = clientSeq;
    }

    public String getSrcNumber() {
        return srcNumber;
    }

    public void setSrcNumber(String srcNumber) {
        this.srcNumber = srcNumber;
    }

    public byte getMessagePriority() {
        return messagePriority;
    }

    public void setMessagePriority(byte messagePriority) {
        this.messagePriority = messagePriority;
    }

    public short getReportType() {
        return reportType;
    }

    public void setReportType(short reportType) {
        this.reportType = reportType;
    }

    public byte getMessageFormat() {
        return messageFormat;
    }

    public void setMessageFormat(byte messageFormat) {
        this.messageFormat = messageFormat;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public String getLinkID() {
        return linkID;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }

    public byte getSendGroupID() {
        return sendGroupID;
    }

    public void setSendGroupID(byte sendGroupID) {
        this.sendGroupID = sendGroupID;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public byte getMessageType() {
        return messageType;
    }

    public void setMessageType(byte messageType) {
        this.messageType = messageType;
    }

    public short getDestMobileCount() {
        return destMobileCount;
    }

    public void setDestMobileCount(short destMobileCount) {
        this.destMobileCount = destMobileCount;
    }

    public String[] getDestMobile() {
        return destMobile;
    }

    public void setDestMobile(String[] destMobile) {
        this.destMobile = destMobile;
    }

    public short getMessageLength() {
        return messageLength;
    }

    public void setMessageLength(short messageLength) {
        this.messageLength = messageLength;
    }

    public byte[] getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(byte[] messageContent) {
        this.messageContent = messageContent;
    }

    public short getSignLen() {
        return signLen;
    }

    public void setSignLen(short signLen) {
        this.signLen = signLen;
    }

    public byte[] getSign() {
        return sign;
    }

    public void setSign(byte[] sign) {
        this.sign = sign;
    }

    public short getCustomLen() {
        return customLen;
    }

    public void setCustomLen(short customLen) {
        this.customLen = customLen;
    }

    public byte[] getCustom() {
        return custom;
    }

    public void setCustom(byte[] custom) {
        this.custom = custom;
    }

    /**
     * The destination numbers joined with commas.
     */
    public String getDestMobileAll() {
        // Reads the array itself, not destMobileCount: {"1001","1002"} gives "1001,1002" whatever
        // the count field holds.
        return String.join(",", destMobile);
    }

    public String getContentString() {
        // All three decoders use the current messageFormat, so content, sign and custom are read
        // with one shared format.
        return MsgCodec.decode(messageContent, messageFormat);
    }

    public void setContentString(String content) {
        // Encoding runs first and its result length sets messageLength: text that encodes to 10
        // bytes leaves messageLength at 10. It is a byte count, not a character count, so the same
        // text can give different lengths under different formats.
        messageContent = MsgCodec.encode(content, messageFormat);
        messageLength = (short) messageContent.length;
    }

    public String getSignString() {
        return MsgCodec.decode(sign, messageFormat);
    }

    public void setSignString(String sign) {
        this.sign = MsgCodec.encode(sign, messageFormat);
        // Same pattern as setContentString; signLen is read from this.sign because the parameter
        // of the same name shadows the field.
        signLen = (short) this.sign.length;
    }

    public String getCustomString() {
        return MsgCodec.decode(custom, messageFormat);
    }

    public void setCustomString(String custom) {
        this.custom = MsgCodec.encode(custom, messageFormat);
        // After this call customLen equals custom.length, until setCustom or setCustomLen later
        // changes one side alone.
        customLen = (short) this.custom.length;
    }
}
