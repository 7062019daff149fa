/*
 * Carries an outgoing multimedia message: recipients with optional per-recipient content and a
 * list of content ids grow through the add methods, while the sequence, timing, priority, report,
 * group and product settings are plain fields. The subject is stored as bytes and converted
 * through MsgCodec with the current messageFormat; custom data has raw byte accessors only.
 * destMobileCount and customLen are set separately and are not derived from the list or the array.
 */
package com.altaza.protocol.cbip20;

import com.altaza.base.util.MsgCodec;
import com.altaza.protocol.common.Standard_Head;

import java.util.ArrayList;
import java.util.List;

/**
 * CBIP 2.0 下行彩信。
 */
public class CbipSubmitMms extends Standard_Head {
    private long clientSeq;
    private String srcNumber;
    private byte messagePriority;
    /**
     * reportType is a byte here, while CbipSubmit holds it as a short.
     */
    private byte reportType;
    private byte messageFormat;
    private long sendTime;
    private long overTime;
    private String linkID;
    private byte sendGroupID;
    private int productID;
    private byte messageType;
    private short destMobileCount;
    /**
     * Both lists start empty and their getters return them directly, so callers may add through
     * the getters as well as through the add methods.
     */
    private List<CbipIndividual> destMobile = new ArrayList<CbipIndividual>();
    private List<String> messageContent = new ArrayList<String>();   // 内容ID
    private byte[] subjectContent;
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

    public byte getReportType() {
        return reportType;
    }

    public void setReportType(byte reportType) {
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

    public List<CbipIndividual> getDestMobile() {
        return destMobile;
    }

    public List<String> getMessageContent() {
        return messageContent;
    }

    public byte[] getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(byte[] subjectContent) {
        this.subjectContent = subjectContent;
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

    public void addDestMobile(String mobile) {
        // Delegates with null individual content, so plain and personalised recipients land in the
        // same list in call order.
        addDestMobile(mobile, null);
    }

    public void addDestMobile(String mobile, String individual) {
        // Duplicates and null numbers are accepted; each call appends exactly one entry.
        destMobile.add(new CbipIndividual(mobile, individual));
    }

    public void addMessageContentID(String contentID) {
        // Ids keep insertion order, which getResourcesId relies on when it joins them.
        messageContent.add(contentID);
    }

    /**
     * The content ids it holds, joined with commas.
     */
    public String getResourcesId() {
        // With ids "c1" and "c2" the result is "c1,c2"; with no ids it is an empty string.
        return String.join(",", messageContent);
    }

    public String getSubjectContentString() {
        // Reads with the format current at this call, so that format has to match the one used
        // when the subject was set.
        return MsgCodec.decode(subjectContent, messageFormat);
    }

    /**
     * Encodes by the message format, so set the format first.
     */
    public void setSubjectContentString(String subject) {
        // Only the subject bytes change; there is no length field for the subject, unlike custom
        // with customLen.
        subjectContent = MsgCodec.encode(subject, messageFormat);
    }
}
