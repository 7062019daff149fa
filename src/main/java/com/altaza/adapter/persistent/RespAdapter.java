/*
 * Bridges a persistent Resp record and the submit protocol in two ways. Static methods copy fields
 * between a gateway Standard_Comm_Submit and a Resp: toResp builds a Resp under a given system
 * sequence, while toStandardCommSubmit and toStandardSubmit build the gateway object back from a
 * Resp. Each instance wraps one Resp and serves the ISubmit getters and setters straight from it,
 * so changes made through the adapter land in that record. cloned gives a new adapter over a copy
 * of the record instead.
 */
package com.altaza.adapter.persistent;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Resp;
import com.altaza.protocol.IDataPackage;
import com.altaza.protocol.ISubmit;
import com.altaza.protocol.cbip10.Standard_Comm_Submit;

import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RespAdapter implements ISubmit, IProtocolAdapter<ISubmit, Resp> {
    Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Set through the constructor or setResp. The accessors that forward to it do so unchecked, so
     * with a null record they throw NullPointerException; only toString and toDataString test for
     * null.
     */
    private Resp resp = null;

    @Override
    public Resp toPersistent(ISubmit protocol) {
        // TODO 协议对象转持久化对象
        return null;
    }

    @Override
    public ISubmit toProtocol(Resp persistent) {
        // TODO 持久化对象转协议对象
        return null;
    }

    /**
     * Builds a Resp from a gateway submit. The byte casts keep only the low bits, so a destination
     * client id of 200 becomes -56 as a byte.
     */
    public static Resp toResp(Standard_Comm_Submit scs, long sysSeq) {
        // The caller's sysSeq becomes the record's own sequence, while the submit's sequence id is
        // kept apart as the client sequence on the next lines.
        Resp resp = new Resp(sysSeq);
        resp.setClientID(scs.getSrcClientID());
        resp.setClientSeq(scs.getSequenceId());
        resp.setContArray(scs.getMessageContent());
        resp.setFeeType((byte) scs.getFeeType());
        resp.setFeeValue(scs.getFeeValue());
        // The submit's source client goes to clientID above and its destination client to
        // gatewayID here.
        resp.setGatewayID((byte) scs.getDesClientID());
        resp.setLinkID(scs.getLinkID());
        resp.setLongCode(scs.getSrcNumber());
        resp.setMobile(scs.getDestMobileAll());
        resp.setMsgFmt((byte) scs.getMessageFormat());
        resp.setMsgID(scs.getMessageID());
        resp.setMsgType((byte) scs.getMessageType());
        resp.setOperatorID((byte) scs.getOperatorID());
        return resp;
    }

    /**
     * Reverses toResp, but the two sequence ids trade places: sysSeq becomes the sequence id and
     * the client sequence becomes the source sequence id. A submit with sequence id 7 passed to
     * toResp with sysSeq 100 and then converted back here comes out with sequence id 100 and
     * source sequence id 7.
     */
    public static Standard_Comm_Submit toStandardCommSubmit(Resp resp) {
        Standard_Comm_Submit scs = new Standard_Comm_Submit();

        // Channel, city, county, province, send group and MO sequence ids are always written as 0,
        // whatever the record holds.
        scs.setChannelID(0);
        scs.setCityID((short) 0);
        scs.setMessageFormat((short) resp.getMsgFmt());
        scs.setMessageContent(resp.getContArray());
        scs.setCountyID((short) 0);
        scs.setDesClientID(resp.getGatewayID());
        scs.setDestMobile(resp.getMobile());
        scs.setFeeType((short) resp.getFeeType());
        // A fee value outside the short range wraps in this cast; 40000 becomes -25536.
        scs.setFeeValue((short) resp.getFeeValue());
        scs.setLinkID(resp.getLinkID());
        scs.setMessageID(resp.getMsgID());
        scs.setMessagePriority((short) resp.getPrior());
        scs.setMessageType((short) resp.getMsgType());
        scs.setMoSequenceId(0L);
        scs.setOperatorID((short) resp.getOperatorID());
        scs.setPkNumber((short) resp.getPkNumber());
        scs.setPkTotal((short) resp.getPkTotal());
        scs.setProductID(resp.getProductID());
        scs.setProvinceID((short) 0);
        scs.setReceiveTime(resp.getRecvTime());
        scs.setResponseStatus(resp.getRespStatus());
        scs.setResponsRecvTime(resp.getRespRecvTime());
        scs.setSendCount((short) resp.getSendCount());
        scs.setSendGroupID(0);
        scs.setSendTime(resp.getSendTime());
        scs.setSequenceId(resp.getSysSeq());
        scs.setServiceCode(resp.getServiceCode());
        scs.setServiceCodeID(resp.getServiceCodeID());
        scs.setSrcClientID(resp.getClientID());
        // Both source times are stamped with the clock at conversion rather than taken from the
        // record, and the two separate reads can differ by a millisecond.
        scs.setSrcEndTime(System.currentTimeMillis());
        scs.setSrcNumber(resp.getLongCode());
        scs.setSrcSendTime(System.currentTimeMillis());
        scs.setSrcSequenceId(resp.getClientSeq());

        return scs;
    }

    /**
     * Sets the same fields from the same getters as toStandardCommSubmit, so both give equal
     * results apart from the two clock stamps.
     */
    public static Standard_Comm_Submit toStandardSubmit(Resp resp) {
        Standard_Comm_Submit scs = new Standard_Comm_Submit();
        scs.setChannelID(0);
        scs.setCityID((short) 0);
        scs.setMessageFormat((short) resp.getMsgFmt());
        scs.setMessageContent(resp.getContArray());
        scs.setCountyID((short) 0);
        scs.setDesClientID(resp.getGatewayID());
        scs.setDestMobile(resp.getMobile());
        scs.setFeeType((short) resp.getFeeType());
        scs.setFeeValue((short) resp.getFeeValue());
        scs.setLinkID(resp.getLinkID());
        scs.setMessageID(resp.getMsgID());
        scs.setMessagePriority((short) resp.getPrior());
        scs.setMessageType((short) resp.getMsgType());
        scs.setMoSequenceId(0L);
        scs.setOperatorID((short) resp.getOperatorID());
        scs.setPkNumber((short) resp.getPkNumber());
        scs.setPkTotal((short) resp.getPkTotal());
        scs.setProductID(resp.getProductID());
        scs.setProvinceID((short) 0);
        scs.setReceiveTime(resp.getRecvTime());
        scs.setResponseStatus(resp.getRespStatus());
        scs.setResponsRecvTime(resp.getRespRecvTime());
        scs.setSendCount((short) resp.getSendCount());
        scs.setSendGroupID(0);
        scs.setSendTime(resp.getSendTime());
        scs.setSequenceId(resp.getSysSeq());
        scs.setServiceCode(resp.getServiceCode());
        scs.setServiceCodeID(resp.getServiceCodeID());
        scs.setSrcClientID(resp.getClientID());
        scs.setSrcEndTime(System.currentTimeMillis());
        scs.setSrcNumber(resp.getLongCode());
        scs.setSrcSendTime(System.currentTimeMillis());
        scs.setSrcSequenceId(resp.getClientSeq());

        return scs;
    }

    /**
     * Routes through setResp so both ways of setting the record behave alike.
     */
    public RespAdapter(Resp resp) {
        this.setResp(resp);
    }

    public int readPackage(ByteBuffer inBuf) throws Exception {
        return 0;
    }

    public int writePackage(ByteBuffer outBuf) throws Exception {
        return 0;
    }

    public int getHeaderLength() {
        return 0;
    }

    public int getPackageLength() {
        return 0;
    }

    public IDataPackage fromDataStr(String dataStr) {
        return null;
    }

    /**
     * Returns null rather than a string when no record is held, so string concatenation of the
     * adapter shows "null".
     */
    public String toString() {
        if (resp != null) {
            return resp.toString();
        }
        return null;
    }

    public String toDataString() {
        if (resp != null) {
            return resp.toDataString();
        }
        return null;
    }

    public int getSeqNum() {
        return 0;
    }

    public int getCmdId() {
        return 0;
    }

    public void setCmdId(int header) {
    }

    public String getContentString() {
        return resp.getCont();
    }

    public void setContentString(String contString) {
        resp.setCont(contString);
    }

    public byte[] getMessageContent() {
        return resp.getContArray();
    }

    public void setMessageContent(byte[] cont) {
        resp.setContArray(cont);
    }

    public void setPkTotal(byte pkTotal) {
        resp.setPkTotal(pkTotal);
    }

    public void setPkNumber(byte pkNumber) {
        resp.setPkNumber(pkNumber);
    }

    public void setMsgFmt(byte msgFmt) {
        resp.setMsgFmt(msgFmt);
    }

    /**
     * Gives the system sequence the record was built with, not the client's sequence.
     */
    public Long getSequenceId() {
        return resp.getSysSeq();
    }

    public byte getPkTotal() {
        return resp.getPkTotal();
    }

    public byte getPkNumber() {
        return resp.getPkNumber();
    }

    public byte getReportType() {
        return resp.getReportType();
    }

    public int getRecvTime() {
        return resp.getRecvTime();
    }

    public String getServiceCode() {
        return resp.getServiceCode();
    }

    public byte getMsgFmt() {
        return resp.getMsgFmt();
    }

    /**
     * A missing long code is reported as an empty string, as getLinkID does below; other string
     * getters such as getServiceCode pass null through.
     */
    public String getLongCode() {
        return (resp.getLongCode() == null) ? "" : resp.getLongCode();
    }

    public short getMobileCount() {
        return resp.getMobileCount();
    }

    public String[] getMobile() {
        return resp.getMobile();
    }

    /**
     * Counts bytes of the content array, not characters; a null or empty array gives 0, and more
     * than 32767 bytes wraps negative through the short cast.
     */
    public short getContLen() {
        byte[] bs = resp.getContArray();
        return (bs != null && bs.length > 0) ? (short) bs.length : 0;
    }

    public String getLinkID() {
        return (resp.getLinkID() == null) ? "" : resp.getLinkID();
    }

    public byte getPrior() {
        return resp.getPrior();
    }

    /**
     * First destination only, or null when the record has no mobile list or an empty one.
     */
    public String getDestMobileOne() {
        String[] dest = resp.getMobile();
        return dest != null && dest.length > 0 ? dest[0] : null;
    }

    public byte getMsgType() {
        return resp.getMsgType();
    }

    public byte getFeeType() {
        return resp.getFeeType();
    }

    public int getFeeValue() {
        return resp.getFeeValue();
    }

    public int getSendTime() {
        return resp.getSendTime();
    }

    public short getSendCount() {
        return (short) resp.getSendCount();
    }

    public void setSendCount(byte sendCount) {
        resp.setSendCount(sendCount);
    }

    public void setMsgID(String msgID) {
        resp.setMsgID(msgID);
    }

    public void setRespRecvTime(int recvTime) {
        resp.setRespRecvTime(recvTime);
    }

    public void setRespStatus(byte status) {
        resp.setRespStatus(status);
    }

    public byte getRespStatus() {
        return resp.getRespStatus();
    }

    public void setSendTime(int sendTime) {
        resp.setSendTime(sendTime);
    }

    public short getClientID() {
        return resp.getClientID();
    }

    /**
     * Copies the record through Resp.clone; when cloning is refused the error is logged and null
     * is returned, so callers must check the result.
     */
    public ISubmit cloned() {
        try {
            return new RespAdapter((Resp) resp.clone());
        } catch (CloneNotSupportedException e) {
            if (logger.isErrorEnabled()) {
                logger.error(e.getMessage(), e);
            }
            return null;
        }
    }

    /**
     * Replaces the wrapped record, so later accessor calls act on the new one.
     */
    public void setResp(Resp resp) {
        this.resp = resp;
    }

    public Resp getResp() {
        return resp;
    }

    /**
     * 设置目标手机号码
     * 
     * @param mobile
     */
    public void setMobile(String mobile) {
        resp.setMobile(mobile);
    }
}
