/*
 * Holds one outgoing message as plain fields: sender and sequence numbers, fee, timing, part
 * counters, destination numbers and several texts. Texts are kept as strings. The Array accessors
 * convert them through MsgCodec with the current msgFmt at the moment of the call, so the format
 * must already be right when bytes are read or written. Destinations live in a String array that
 * setMobile fills by splitting at commas and setMobileOne fills with a single entry;
 * getMobileCount reports its length. clone is public and gives a field-by-field copy.
 */
package com.altaza.base.persist;

import com.altaza.base.IEntity;
import com.altaza.base.util.MsgCodec;

/**
 * 下行短信或彩信。
 */
public class Submit implements IEntity, Cloneable {
    private short clientID;
    private long clientSeq;
    private long sysSeq;
    private byte prior;
    private byte reportType;
    /**
     * This format drives every encode and decode in this class: 8 means UCS-2, any other value
     * GBK.
     */
    private byte msgFmt;
    private byte msgType;
    private int productID;
    private String serviceCode;
    private String linkID;
    private String longCode;
    private byte sendGroupId;
    private int sendTime;
    private int overTime;
    private int recvTime;
    private byte feeType;
    private int feeValue;
    private int sendCount;
    private byte pkTotal;
    private byte pkNumber;
    private String rid;
    private String title;
    private String individual;
    private String cont;
    private String sign;
    private String custom;
    /**
     * Starts as an empty array, so getMobile and getMobileCount work before any setter is called;
     * the count is then 0.
     */
    private String[] mobile = new String[0];

    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references, so the clone shares the mobile array with the
        // original until a setter replaces it.
        return super.clone();
    }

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

    public byte getPrior() {
        return prior;
    }

    public void setPrior(byte prior) {
        this.prior = prior;
    }

    public byte getReportType() {
        return reportType;
    }

    public void setReportType(byte reportType) {
        this.reportType = reportType;
    }

    public byte getMsgFmt() {
        return msgFmt;
    }

    public void setMsgFmt(byte msgFmt) {
        this.msgFmt = msgFmt;
    }

    public byte getMsgType() {
        return msgType;
    }

    public void setMsgType(byte msgType) {
        this.msgType = msgType;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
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

    public byte getSendGroupId() {
        return sendGroupId;
    }

    public void setSendGroupId(byte sendGroupId) {
        this.sendGroupId = sendGroupId;
    }

    public int getSendTime() {
        return sendTime;
    }

    public void setSendTime(int sendTime) {
        this.sendTime = sendTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public int getRecvTime() {
        return recvTime;
    }

    public void setRecvTime(int recvTime) {
        this.recvTime = recvTime;
    }

    public byte getFeeType() {
        return feeType;
    }

    public void setFeeType(byte feeType) {
        this.feeType = feeType;
    }

    public int getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(int feeValue) {
        this.feeValue = feeValue;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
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

    public String getRID() {
        return rid;
    }

    public void setRID(String rid) {
        this.rid = rid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndividual() {
        return individual;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String[] getMobile() {
        return mobile;
    }

    /**
     * Splits at commas: "a,b" gives two numbers. Null or empty text gives none.
     */
    public void setMobile(String mobile) {
        // String.split drops trailing empty parts, so "138," gives one number. A leading comma, as
        // in ",138", gives an empty first entry and a count of 2.
        this.mobile = (mobile == null || mobile.isEmpty()) ? new String[0] : mobile.split(",");
    }

    /**
     * Keeps the text as one number, commas included.
     */
    public void setMobileOne(String mobile) {
        // A null argument gives an array holding one null, so the count is 1 rather than 0.
        this.mobile = new String[] {mobile};
    }

    public short getMobileCount() {
        // Cast to short, so the count holds up to 32767.
        return (short) mobile.length;
    }

    /**
     * The encoded text is never null: null text gives an empty array.
     */
    public byte[] getContArray() {
        // Example: "A" under format 8 gives two bytes, 0x00 0x41. Under GBK it gives the single
        // byte 0x41.
        return MsgCodec.encode(cont, msgFmt);
    }

    public byte[] getSignArray() {
        // Encoded like the content; a null sign gives an empty array.
        return MsgCodec.encode(sign, msgFmt);
    }

    public byte[] getCustomArray() {
        return MsgCodec.encode(custom, msgFmt);
    }

    public void setCustomArray(byte[] customArray) {
        // A null array sets custom to null. The decoding uses the format set at the time of the
        // call.
        this.custom = MsgCodec.decode(customArray, msgFmt);
    }

    public void setTitleArray(byte[] titleArray) {
        // Decodes the same way as the custom field; a null array sets title to null.
        this.title = MsgCodec.decode(titleArray, msgFmt);
    }
}
