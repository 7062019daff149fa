/*
 * Common view of an outgoing message packet. Through it, code reads and writes content, part
 * counters, format, fees, destinations and reply status without knowing the concrete packet class.
 * Content is exposed both as text and as bytes, and cloned returns a copy typed as ISubmit.
 */
package com.altaza.protocol;

/**
 * 下行短信数据包的统一视图。
 */
public interface ISubmit extends IDataPackage {

    public String getContentString();

    public void setContentString(String contString);

    public byte[] getMessageContent();

    public void setMessageContent(byte[] cont);

    public void setPkTotal(byte pkTotal);

    public void setPkNumber(byte pkNumber);

    public void setMsgFmt(byte msgFmt);

    public Long getSequenceId();

    public byte getPkTotal();

    public byte getPkNumber();

    public byte getReportType();

    public int getRecvTime();

    public String getServiceCode();

    public byte getMsgFmt();

    public String getLongCode();

    public short getMobileCount();

    public String[] getMobile();

    public short getContLen();

    public String getLinkID();

    public byte getPrior();

    public String getDestMobileOne();

    public byte getMsgType();

    public byte getFeeType();

    public int getFeeValue();

    public int getSendTime();

    public short getSendCount();

    /**
     * Takes a byte, while getSendCount returns a short, so a value read back may need a narrowing
     * cast before it is set again.
     */
    public void setSendCount(byte sendCount);

    public void setMsgID(String msgID);

    public void setRespRecvTime(int recvTime);

    public void setRespStatus(byte status);

    public byte getRespStatus();

    public void setSendTime(int sendTime);

    public short getClientID();

    public ISubmit cloned();

    public void setMobile(String mobile);
}
