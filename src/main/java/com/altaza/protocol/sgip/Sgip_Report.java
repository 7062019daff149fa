/*
 * Holds one SGIP status report as plain mutable properties. Each setter stores its argument
 * unchanged and each getter returns it, with no validation, so an unset string stays null and an
 * unset int stays zero.
 */
package com.altaza.protocol.sgip;

/**
 * SGIP 状态报告.
 */
public class Sgip_Report extends Sgip_MsgHead {
    private String userNumber;
    private String msgID;
    private int state;
    private int errorCode;

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
