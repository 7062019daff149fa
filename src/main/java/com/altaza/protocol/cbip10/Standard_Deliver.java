/*
 * Carries one incoming cbip 1.0 message packet as plain fields: city, province and operator ids,
 * format and type, product and link ids, the destination number, the source mobile, the text and a
 * reserve string. Each member reads or writes its own field, with no checks or conversion.
 */
package com.altaza.protocol.cbip10;

import com.altaza.protocol.common.Standard_Head;

/**
 * CBIP 1.0 上行短信。
 */
public class Standard_Deliver extends Standard_Head {
    private short cityID;
    private short provinceID;
    private short operatorID;
    /**
     * The format is held as a short, while Deliver keeps it as a byte, so filling a Deliver from
     * this packet needs a narrowing cast.
     */
    private short messageFormat;
    private short messageType;
    private int productID;
    private String linkID;
    private String destNumber;
    private String srcMobile;
    /**
     * The text is held already decoded. Unlike Deliver.setContArray, this class does no
     * byte-to-text conversion.
     */
    private String contentString;
    private String reserve;

    public short getCityID() {
        return cityID;
    }

    public void setCityID(short cityID) {
        this.cityID = cityID;
    }

    public short getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(short provinceID) {
        this.provinceID = provinceID;
    }

    public short getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(short operatorID) {
        this.operatorID = operatorID;
    }

    public short getMessageFormat() {
        return messageFormat;
    }

    public void setMessageFormat(short messageFormat) {
        this.messageFormat = messageFormat;
    }

    public short getMessageType() {
        return messageType;
    }

    public void setMessageType(short messageType) {
        this.messageType = messageType;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getLinkID() {
        return linkID;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }

    public String getDestNumber() {
        return destNumber;
    }

    public void setDestNumber(String destNumber) {
        this.destNumber = destNumber;
    }

    public String getSrcMobile() {
        return srcMobile;
    }

    public void setSrcMobile(String srcMobile) {
        this.srcMobile = srcMobile;
    }

    public String getContentString() {
        return contentString;
    }

    public void setContentString(String contentString) {
        this.contentString = contentString;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }
}
