/*
 * Exposes a persistent Submit record through the ISubmit interface, forwarding the message getters
 * and setters to the one record it wraps. Unlike the Resp adapter, content is kept as a String, so
 * the byte-array methods convert through the platform default charset on every call. cloned
 * returns a new adapter over a copy of the record.
 */
package com.altaza.adapter.persistent;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Submit;
import com.altaza.protocol.IDataPackage;
import com.altaza.protocol.ISubmit;

import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubmitAdapter implements ISubmit, IProtocolAdapter<ISubmit, Submit> {
    Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Package-visible and set by the constructor or setSubmit; the forwarding accessors
     * dereference it unchecked, so a null record makes them throw NullPointerException.
     */
    Submit submit = null;

    @Override
    public Submit toPersistent(ISubmit protocol) {
        // TODO 协议对象转持久化对象
        return null;
    }

    @Override
    public ISubmit toProtocol(Submit persistent) {
        // TODO 持久化对象转协议对象
        return null;
    }

    public SubmitAdapter(Submit submit) {
        this.submit = submit;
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

    public String toDataString() {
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
        return submit.getCont();
    }

    public void setContentString(String contString) {
        submit.setCont(contString);
    }

    public byte[] getMessageContent() {
        // Encodes the content string with the platform default charset each time; null content
        // throws NullPointerException.
        return submit.getCont().getBytes();
    }

    public void setMessageContent(byte[] cont) {
        // Decodes with the platform default charset, so bytes that charset cannot map are replaced
        // and a later getMessageContent may return different bytes.
        submit.setCont(new String(cont));
    }

    public void setPkTotal(byte pkTotal) {
        submit.setPkTotal(pkTotal);
    }

    public void setPkNumber(byte pkNumber) {
        submit.setPkNumber(pkNumber);
    }

    public void setMsgFmt(byte msgFmt) {
        submit.setMsgFmt(msgFmt);
    }

    public Long getSequenceId() {
        return submit.getSysSeq();
    }

    public byte getPkTotal() {
        return submit.getPkTotal();
    }

    public byte getPkNumber() {
        return submit.getPkNumber();
    }

    public byte getReportType() {
        return submit.getReportType();
    }

    public int getRecvTime() {
        return submit.getRecvTime();
    }

    public String getServiceCode() {
        return submit.getServiceCode();
    }

    public byte getMsgFmt() {
        return submit.getMsgFmt();
    }

    /**
     * Passes a null long code through, where the Resp adapter substitutes an empty string.
     */
    public String getLongCode() {
        return submit.getLongCode();
    }

    public short getMobileCount() {
        return submit.getMobileCount();
    }

    public String[] getMobile() {
        return submit.getMobile();
    }

    public short getContLen() {
        String cont = submit.getCont();
        // Counts UTF-16 characters, not bytes as the Resp adapter does: two Chinese characters
        // give 2 here, though they take 6 bytes in UTF-8. Null or empty content gives 0.
        return (cont != null && cont.length() > 0) ? (short) cont.length() : 0;
    }

    /**
     * As with getLongCode, a null link id is returned as is.
     */
    public String getLinkID() {
        return submit.getLinkID();
    }

    public byte getPrior() {
        return submit.getPrior();
    }

    public String getDestMobileOne() {
        String[] dest = submit.getMobile();
        // First destination only, or null when the mobile list is null or empty.
        return dest != null && dest.length > 0 ? dest[0] : null;
    }

    public byte getMsgType() {
        return submit.getMsgType();
    }

    public byte getFeeType() {
        return submit.getFeeType();
    }

    public int getFeeValue() {
        return submit.getFeeValue();
    }

    public int getSendTime() {
        return submit.getSendTime();
    }

    public short getSendCount() {
        return (short) submit.getSendCount();
    }

    public void setSendCount(byte sendCount) {
        submit.setSendCount(sendCount);
    }

    public void setMsgID(String msgID) {
    }

    public void setRespRecvTime(int recvTime) {
    }

    public void setRespStatus(byte status) {
    }

    public byte getRespStatus() {
        return 0;
    }

    public void setSendTime(int sendTime) {
        submit.setSendTime(sendTime);
    }

    /**
     * @return the Submit
     */
    public Submit getSubmit() {
        return submit;
    }

    /**
     * @param submit
     *            the Submit to set
     */
    public void setSubmit(Submit submit) {
        // Replaces the wrapped record for all later accessor calls.
        this.submit = submit;
    }

    public ISubmit cloned() {
        try {
            // Copies through Submit.clone; a refused clone is logged and null is returned, so
            // callers must check the result.
            return new SubmitAdapter((Submit) submit.clone());
        } catch (CloneNotSupportedException e) {
            if (logger.isErrorEnabled()) {
                logger.error(e.getMessage(), e);
            }
            return null;
        }
    }

    public short getClientID() {
        return submit.getClientID();
    }

    /**
     * 设置目标手机号码
     * 
     * @param mobile
     */
    public void setMobile(String mobile) {
        submit.setMobile(mobile);
    }

}
