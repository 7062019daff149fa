/*
 * Builds a persistent Report from an SMGP deliver packet that carries a status report. The
 * original message ID comes from SourceMsgID, the mobile from SrcTermID, and the status from Stat.
 */
package com.altaza.adapter.smgp;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Report;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.smgp.Smgp_Deliver;
import com.techcenter.util.StringUtil;

public class SmgpReportAdapter implements IProtocolAdapter<Smgp_Deliver, Report>{

    private byte gatewayid;
    
    @Override
    public Report toPersistent(Smgp_Deliver cd) {
        Report sr = new Report();
        
        sr.setReportRecvTime(Timestamp.nowLxt());
        sr.setGatewayID(gatewayid);
        sr.setMsgID(cd.getSourceMsgID());
        sr.setMobile(cd.getSrcTermID());
        //状态码
        String state = cd.getStat();
        // Only a Stat longer than five characters keeps a prefix: UNDELIVER becomes UNDEL, while
        // null or any Stat of five or fewer characters gives an empty prefix.
        if(state != null && state.length() > 5){
            state = state.substring(0, 5);
        } else {
            state = "";
        }
        
        // The match uses the full Stat, not the truncated one. DELIVRD in any case gives status 0.
        // Anything else gives status 2, with the prefix joined to the filtered Err.
        if("DELIVRD".equalsIgnoreCase(cd.getStat())){
            sr.setReportStatus((byte)0);
            sr.setErrorCode(cd.getStat());
        } else {
            sr.setReportStatus((byte)2);
            sr.setErrorCode( state + StringUtil.filterString(cd.getErr()));
        }
        
        return sr;
    }

    @Override
    public Smgp_Deliver toProtocol(Report entity) {
        return null;
    }

    public void setGatewayid(byte gatewayid) {
        this.gatewayid = gatewayid;
    }

    public byte getGatewayid() {
        return gatewayid;
    }

}
