/*
 * Describes an outgoing multimedia message by reference: recipients and content ids build up in
 * two lists that start empty and grow through the add methods, while the other settings are plain
 * fields. Unlike the text submit, the subject is a plain String and content is named by id, so
 * nothing here goes through an encoder. The list getters return the live lists, so a caller that
 * adds to them changes this object directly.
 */
package com.altaza.protocol.cbip10;

import com.altaza.protocol.common.Standard_Head;

import java.util.ArrayList;
import java.util.List;

/**
 * CBIP 1.0 下行彩信。
 */
public class Standard_Submit_MMS extends Standard_Head {
    private short messageFormat;
    private short messagePriority;
    private short messageType;
    private short reportType;
    private int productID;
    /**
     * sendGroupID is a byte here, while the CBIP 1.0 text submit holds it as an int.
     */
    private byte sendGroupID;
    private String linkID;
    private String srcNumber;
    private String resourcesId;
    private String subjectContent;
    /**
     * Each entry pairs a number with individual content; entries added through addDestMobile
     * always get null for that content.
     */
    private List<MMS_Individual> destMobile = new ArrayList<MMS_Individual>();
    private List<String> messageContent = new ArrayList<String>();   // 内容ID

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

    public byte getSendGroupID() {
        return sendGroupID;
    }

    public void setSendGroupID(byte sendGroupID) {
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

    public String getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public List<MMS_Individual> getDestMobile() {
        return destMobile;
    }

    public void addDestMobile(String mobile) {
        // Each call appends one entry with no duplicate or null check, so adding the same number
        // twice gives two entries.
        destMobile.add(new MMS_Individual(mobile, null));
    }

    /**
     * The content ids, in the order they were added.
     */
    public List<String> getMessageContent() {
        return messageContent;
    }

    /**
     * Ids keep insertion order and duplicates are kept as separate entries.
     */
    public void addMessageContentID(String contentID) {
        messageContent.add(contentID);
    }
}
