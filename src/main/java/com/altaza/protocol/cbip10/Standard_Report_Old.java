/*
 * Holds the delivery result for one destination number: the number, a short state code and an
 * error code string, added to the sequence id and command status inherited from Standard_Head.
 */
package com.altaza.protocol.cbip10;

import com.altaza.protocol.common.Standard_Head;

/**
 * 旧格式的状态报告。
 */
public class Standard_Report_Old extends Standard_Head {
    private String destMobile;
    private short state;
    private String errorCode;

    public String getDestMobile() {
        return destMobile;
    }

    public void setDestMobile(String destMobile) {
        this.destMobile = destMobile;
    }

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
