/*
 * Maps an SGIP report packet onto a persistent Report, copying the user number, message ID, state
 * and error code and stamping the receive time.
 */
package com.altaza.adapter.sgip;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Report;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.sgip.Sgip_Report;

public class SgipReportAdapter implements IProtocolAdapter<Sgip_Report, Report>{
    private byte gatewayid;

    @Override
    public Report toPersistent(Sgip_Report srt) {
        Report sr = new Report();
        sr.setReportRecvTime(Timestamp.nowLxt());
        sr.setMobile(srt.getUserNumber());
        // The gateway byte is widened to short for ClientID; it stays 0 until setGatewayid is
        // called.
        sr.setClientID((short)gatewayid);
        sr.setMsgID(srt.getMsgID());
        
        sr.setReportStatus((byte)srt.getState());
        sr.setErrorCode(String.valueOf(srt.getErrorCode()));
        return sr;
    }

    @Override
    public Sgip_Report toProtocol(Report entity) {
        return null;
    }

    public void setGatewayid(byte gatewayid) {
        this.gatewayid = gatewayid;
    }

    public byte getGatewayid() {
        return gatewayid;
    }
}
