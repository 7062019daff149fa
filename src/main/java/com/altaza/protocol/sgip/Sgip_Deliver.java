/*
 * Carries one SGIP mobile-originated message as plain properties that a decoder fills and the SGIP
 * deliver adapter reads. No setter checks or converts its value. In the deliver tests the adapter
 * turns spNumber, userNumber and reserve into the long code, mobile number and link ID of the
 * stored message.
 */
package com.altaza.protocol.sgip;

/**
 * SGIP 上行短信. The content is the text the decoder gives: for MessageCoding 8 the UCS-2 decoding of the bytes, for 0 one character per byte.
 */
public class Sgip_Deliver extends Sgip_MsgHead {
    private String userNumber;
    private String spNumber;
    /**
     * In the deliver tests, 1 means the content starts with a long-message header that the adapter
     * unpacks into a marker, and 0 means the content is stored exactly as received.
     */
    private int tpUdhi;
    private int messageCoding;
    private int messageLength;
    private String messageContent;
    private String reserve;

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getSpNumber() {
        return spNumber;
    }

    public void setSpNumber(String spNumber) {
        this.spNumber = spNumber;
    }

    public int getTPudhi() {
        return tpUdhi;
    }

    public void setTPudhi(int tpUdhi) {
        this.tpUdhi = tpUdhi;
    }

    public int getMessageCoding() {
        return messageCoding;
    }

    public void setMessageCoding(int messageCoding) {
        this.messageCoding = messageCoding;
    }

    public int getMessageLength() {
        return messageLength;
    }

    public void setMessageLength(int messageLength) {
        this.messageLength = messageLength;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }
}
