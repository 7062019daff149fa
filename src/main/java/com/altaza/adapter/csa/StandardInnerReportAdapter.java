/*
 * Converts internal status reports between the Standard_Inner_Report wire form and the Report
 * record, in both directions, through one shared instance from getInstance. The gateway number is
 * held on that shared instance, so setting it affects every caller.
 */
package com.altaza.adapter.csa;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Report;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip10.Standard_Inner_Report;

public class StandardInnerReportAdapter implements IProtocolAdapter<Standard_Inner_Report,Report> {

    private static StandardInnerReportAdapter adapter = new StandardInnerReportAdapter();
    
    private byte gatewayid;

    private StandardInnerReportAdapter(){}
    
    public static StandardInnerReportAdapter getInstance(){
        return adapter;
    }
	@Override
	public Report toPersistent(Standard_Inner_Report sr) {

		// Incoming reports count as a single-part message (part 1 of 1) and get client sequence 0;
		// the wire sequence ID, as a decimal string, becomes the message ID.
		Report rpt = new Report();
		rpt.setClientSeq(0L);
		rpt.setGatewayID(this.getGatewayid());
		rpt.setErrorCode(sr.getErrorCode());
		rpt.setReportRecvTime(Timestamp.nowLxt());
		rpt.setMobile(sr.getDestMobile());
		rpt.setPkTotal((byte) 1);
		rpt.setPkNumber((byte) 1);
		rpt.setMsgID(sr.getSequenceId() + "");
		rpt.setReportStatus((byte) sr.getState());
		rpt.setErrorCode(sr.getErrorCode());

		return rpt;
	}

	@Override
	public Standard_Inner_Report toProtocol(Report entity) {
        // Going out, the record's client sequence becomes the sequence ID and its gateway number
        // becomes the source client ID; the receive time is converted to the standard time form.
        Standard_Inner_Report sr = new Standard_Inner_Report();
        sr.setDesClientID(entity.getClientID());
        sr.setDestMobile(entity.getMobile());
        sr.setErrorCode(entity.getErrorCode());
        sr.setSequenceId(entity.getClientSeq());//客户序列号
        sr.setMessageID(entity.getMsgID());
        sr.setReceiveTime(Timestamp.toStandardTime(entity.getReportRecvTime()));
        sr.setSendCount((short) entity.getSendCount());
        sr.setSrcClientID(entity.getGatewayID());
        sr.setState(entity.getReportStatus());
        return sr;
	}
    public void setGatewayid(byte gatewayid) {
        this.gatewayid = gatewayid;
    }

    public byte getGatewayid() {
        return gatewayid;
    }

}
