/*
 * Converts between the older Standard_Report_Old format and the Report record using a single
 * shared instance, whose gateway number is stamped on each incoming report.
 */
package com.altaza.adapter.csa;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Report;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip10.Standard_Report_Old;

public class StandardReportOldAdapter implements IProtocolAdapter<Standard_Report_Old, Report>{
    
    private static StandardReportOldAdapter adapter = new StandardReportOldAdapter();
    
    private byte gatewayid;
    
    private StandardReportOldAdapter(){}
 
    public static StandardReportOldAdapter getInstance(){
        return adapter;
    }
     
	@Override
	public Report toPersistent(Standard_Report_Old sr) {
		 
	    Report rpt = new Report();
		rpt.setClientSeq(0L);
		rpt.setGatewayID(this.getGatewayid());
		rpt.setErrorCode(sr.getErrorCode());
		rpt.setReportRecvTime(Timestamp.nowLxt());
		rpt.setMobile(sr.getDestMobile());
		// Unlike the inner report adapter, part total and part number are both set to 0 here.
		rpt.setPkTotal((byte) 0);
		rpt.setPkNumber((byte) 0);
		rpt.setMsgID(sr.getSequenceId() + "");
		rpt.setReportStatus((byte) sr.getState());
		rpt.setErrorCode(sr.getErrorCode());
		return rpt;
	
	}

	@Override
	public Standard_Report_Old toProtocol(Report entity) {
        // Only sequence, mobile, state and error code are carried out; the record's message ID,
        // times and client IDs are not sent.
        Standard_Report_Old sr = new Standard_Report_Old();
        sr.setSequenceId(entity.getClientSeq());//客户序列号
        sr.setDestMobile(entity.getMobile());
        sr.setState(entity.getReportStatus());
        sr.setErrorCode(entity.getErrorCode());
        return sr;
	}
    public void setGatewayid(byte gatewayid) {
        this.gatewayid = gatewayid;
    }

    public byte getGatewayid() {
        return gatewayid;
    }

}
