/*
 * Maps an EMPP status report carried in an Empp_Deliver to a Report keyed by the source message
 * ID, using the gateway number set through setGatewayid (0 until set).
 */
package com.altaza.adapter.empp;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Report;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.empp.Empp_Deliver;

public class EmppReportAdapter implements IProtocolAdapter<Empp_Deliver, Report> {
    private byte gatewayid;
    @Override
    public Report toPersistent( Empp_Deliver cd) {

        Report sr = new Report();
        sr.setReportRecvTime(Timestamp.nowLxt());
        sr.setGatewayID(this.getGatewayid());
        sr.setMsgID(cd.getSourceMsgId());
        sr.setMobile(cd.getDest_terminal_Id());
        // A case-insensitive DELIVRD gives status 0 and any other stat gives 2; the stat text is
        // stored as the error code in both cases.
        if (cd.getStat().equalsIgnoreCase("DELIVRD")) {
            sr.setReportStatus((byte) 0);
            sr.setErrorCode(cd.getStat());
        } else {
            sr.setReportStatus((byte) 2);
            sr.setErrorCode(cd.getStat());
        }
        return sr;
    }

	@Override
	public Empp_Deliver toProtocol(Report entity) {
		
		return null;
	}

    public void setGatewayid(byte gatewayid) {
        this.gatewayid = gatewayid;
    }

    public byte getGatewayid() {
        return gatewayid;
    }

}
