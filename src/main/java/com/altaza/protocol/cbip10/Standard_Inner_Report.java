/*
 * Adds to the report packet the source and destination client ids, a message id, a receive time
 * and a send count. Each is a plain field behind a getter and setter.
 */
package com.altaza.protocol.cbip10;

/**
 * 内部转发的状态报告。
 */
public class Standard_Inner_Report extends Standard_Report_Old {
    private short desClientID;
    private short srcClientID;
    private String messageID;
    /**
     * receiveTime is a long here, while Report keeps reportRecvTime as an int, so copying it
     * across needs a narrowing cast.
     */
    private long receiveTime;
    private short sendCount;

    public short getDesClientID() {
        return desClientID;
    }

    public void setDesClientID(short desClientID) {
        this.desClientID = desClientID;
    }

    public short getSrcClientID() {
        return srcClientID;
    }

    public void setSrcClientID(short srcClientID) {
        this.srcClientID = srcClientID;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public short getSendCount() {
        return sendCount;
    }

    public void setSendCount(short sendCount) {
        this.sendCount = sendCount;
    }
}
