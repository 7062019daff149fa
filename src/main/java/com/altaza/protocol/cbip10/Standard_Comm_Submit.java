/*
 * Extends the submit packet with fields used when messages are forwarded between gateways: routing
 * ids, fees, part counters, the reply's message id, status and time, the send count and source
 * timing. Every member is a plain accessor over its own field, with no checks or conversions.
 */
package com.altaza.protocol.cbip10;

/**
 * 网关之间转发的下行短信：Standard_Submit及其计费、应答和来源信息。
 */
public class Standard_Comm_Submit extends Standard_Submit {
    /**
     * The routing ids are stored as given, with no range checks. desClientID is an int while
     * srcClientID is a short, so the destination id can hold larger values.
     */
    private int channelID;
    private short cityID;
    private short countyID;
    private short provinceID;
    private int desClientID;
    private short srcClientID;
    private short operatorID;
    /**
     * Fee type and fee value are shorts, so their values run from -32768 to 32767.
     */
    private short feeType;
    private short feeValue;
    private String messageID;
    private long moSequenceId;
    /**
     * The part counters are shorts here, while Submit holds them as bytes, so copying a value from
     * here into Submit needs a narrowing cast.
     */
    private short pkNumber;
    private short pkTotal;
    /**
     * receiveTime and responsRecvTime are ints, while srcEndTime and srcSendTime are longs.
     * Nothing in this class converts between them.
     */
    private int receiveTime;
    private short responseStatus;
    private int responsRecvTime;
    private short sendCount;
    private int sendTime;
    /**
     * The service code text and its numeric id are set independently, and nothing here keeps them
     * in step.
     */
    private String serviceCode;
    private int serviceCodeID;
    private long srcEndTime;
    private long srcSendTime;
    private long srcSequenceId;

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public void setCityID(short cityID) {
        this.cityID = cityID;
    }

    public void setCountyID(short countyID) {
        this.countyID = countyID;
    }

    public void setProvinceID(short provinceID) {
        this.provinceID = provinceID;
    }

    public int getDesClientID() {
        return desClientID;
    }

    public void setDesClientID(int desClientID) {
        this.desClientID = desClientID;
    }

    public short getSrcClientID() {
        return srcClientID;
    }

    public void setSrcClientID(short srcClientID) {
        this.srcClientID = srcClientID;
    }

    public short getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(short operatorID) {
        this.operatorID = operatorID;
    }

    public short getFeeType() {
        return feeType;
    }

    public void setFeeType(short feeType) {
        this.feeType = feeType;
    }

    public short getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(short feeValue) {
        this.feeValue = feeValue;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setMoSequenceId(long moSequenceId) {
        this.moSequenceId = moSequenceId;
    }

    public short getPkNumber() {
        return pkNumber;
    }

    public void setPkNumber(short pkNumber) {
        this.pkNumber = pkNumber;
    }

    public short getPkTotal() {
        return pkTotal;
    }

    /**
     * Neither part setter checks pkNumber against pkTotal, so any pair of values is accepted.
     */
    public void setPkTotal(short pkTotal) {
        this.pkTotal = pkTotal;
    }

    public int getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(int receiveTime) {
        this.receiveTime = receiveTime;
    }

    public short getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(short responseStatus) {
        this.responseStatus = responseStatus;
    }

    public int getResponsRecvTime() {
        return responsRecvTime;
    }

    public void setResponsRecvTime(int responsRecvTime) {
        this.responsRecvTime = responsRecvTime;
    }

    public short getSendCount() {
        return sendCount;
    }

    public void setSendCount(short sendCount) {
        this.sendCount = sendCount;
    }

    public int getSendTime() {
        return sendTime;
    }

    public void setSendTime(int sendTime) {
        this.sendTime = sendTime;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public int getServiceCodeID() {
        return serviceCodeID;
    }

    public void setServiceCodeID(int serviceCodeID) {
        this.serviceCodeID = serviceCodeID;
    }

    public void setSrcEndTime(long srcEndTime) {
        this.srcEndTime = srcEndTime;
    }

    public void setSrcSendTime(long srcSendTime) {
        this.srcSendTime = srcSendTime;
    }

    public long getSrcSequenceId() {
        return srcSequenceId;
    }

    public void setSrcSequenceId(long srcSequenceId) {
        this.srcSequenceId = srcSequenceId;
    }
}
