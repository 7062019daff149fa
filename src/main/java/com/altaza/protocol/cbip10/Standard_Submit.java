/*
 * Carries an outgoing text message to a list of destination numbers, with priority, type, report,
 * product and group settings held as plain fields. The content is stored only as bytes, and the
 * String accessors convert through MsgCodec using whatever messageFormat holds at the moment of
 * each call. Setting the format after the content therefore leaves the bytes as they were but
 * changes how getContentString reads them.
 */
package com.altaza.protocol.cbip10;

import com.altaza.base.util.MsgCodec;
import com.altaza.protocol.common.Standard_Head;

/**
 * CBIP 1.0 下行短信。
 */
public class Standard_Submit extends Standard_Head {
    private short messageFormat;
    private short messagePriority;
    private short messageType;
    private short reportType;
    private int productID;
    private int sendGroupID;
    private String linkID;
    private String srcNumber;
    private String reserve;
    /**
     * Starts as an empty array rather than null, so getDestMobileAll returns an empty string
     * before any numbers are set; setDestMobile stores the given array reference as is.
     */
    private String[] destMobile = new String[0];
    private byte[] messageContent;

    public short getMessageFormat() {
        return messageFormat;
    }

    public void setMessageFormat(short messageFormat) {
        this.messageFormat = messageFormat;
    }

    public short getMessagePriority() {
        return messagePriority;
    }

    public void setMessagePriority(short messagePriority) {
        this.messagePriority = messagePriority;
    }

    public short getMessageType() {
        return messageType;
    }

    public void setMessageType(short messageType) {
        this.messageType = messageType;
    }

    public short getReportType() {
        return reportType;
    }

    public void setReportType(short reportType) {
        this.reportType = reportType;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public int getSendGroupID() {
        return sendGroupID;
    }

    public void setSendGroupID(int sendGroupID) {
        this.sendGroupID = sendGroupID;
    }

    public String getLinkID() {
        return linkID;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }

    public String getSrcNumber() {
        return srcNumber;
    }

    public void setSrcNumber(String srcNumber) {
        this.srcNumber = srcNumber;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public String[] getDestMobile() {
        return destMobile;
    }

    public void setDestMobile(String[] destMobile) {
        this.destMobile = destMobile;
    }

    /**
     * The destination numbers joined with commas.
     */
    public String getDestMobileAll() {
        // Joins in array order: {"1001","1002"} gives "1001,1002", and a single number comes back
        // unchanged with no comma.
        return String.join(",", destMobile);
    }

    public byte[] getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(byte[] messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * The content decoded by the message format.
     */
    public String getContentString() {
        // Uses the current messageFormat, so bytes set under one format and read after the format
        // changes are decoded with the new one.
        return MsgCodec.decode(messageContent, messageFormat);
    }

    /**
     * Encodes by the message format, so set the format first.
     */
    public void setContentString(String content) {
        // The bytes are replaced outright, and this class keeps no length field beside them, so
        // nothing else has to be updated.
        this.messageContent = MsgCodec.encode(content, messageFormat);
    }
}
