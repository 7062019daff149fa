/*
 * Converts a CMPP 2.0 status-report deliver into a Report entity that carries the gateway ID set
 * beforehand through setGatewayid. The status is chosen from the stat text. toProtocol returns
 * null.
 */
package com.altaza.adapter.cmpp20;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Report;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cmpp20.Cmpp_Deliver;

/**
 * 把CMPP2.0状态报告转换为状态报告实体对象。
 */
public class Cmpp20ReportAdapter 
	implements IProtocolAdapter<Cmpp_Deliver, Report> {

	private byte gatewayid;

	@Override
	public Report toPersistent(Cmpp_Deliver cd) {
		Report sr = new Report();
		sr.setReportRecvTime(Timestamp.nowLxt());
		sr.setGatewayID(getGatewayid());
		sr.setMsgID(cd.getSourceMsgId());
		sr.setMobile(cd.getDest_terminal_Id());
		// "DELIVRD" in any letter case gives status 0 and anything else gives 2; the raw stat is
		// kept as the error code either way, and it must be non-null.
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
	public Cmpp_Deliver toProtocol(Report entity) {
		return null;
	}

	public void setGatewayid(byte gatewayid) {
		this.gatewayid = gatewayid;
	}

	public byte getGatewayid() {
		return gatewayid;
	}
}
