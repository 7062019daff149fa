/*
 * Eager singleton that maps a Standard_Report status report onto a Report entity and back. A
 * gateway id set on the shared instance is stamped onto every report that toPersistent creates.
 * The original message's sequence is kept as msgID text going inward and read from sysSeq going
 * outward.
 */
package com.altaza.adapter.cbip10;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Report;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip10.Standard_Report;

/**
 * Report <--> 标准协议模板的状态报告
 */
public class StandardReportAdapter implements IProtocolAdapter<Standard_Report, Report> {
    /**
     * One shared instance, so setGatewayid affects all later toPersistent calls.
     */
    private static StandardReportAdapter adapter = new StandardReportAdapter();
    private byte gatewayid;

    private StandardReportAdapter() {
    }

    public static StandardReportAdapter getInstance() {
        return adapter;
    }

    @Override
    public Report toPersistent(Standard_Report sr) {
        Report rpt = new Report();
        rpt.setClientSeq(sr.getSequenceId());
        rpt.setGatewayID(gatewayid);
        rpt.setErrorCode(sr.getErrorCode());    // 设置错误代码
        // The receive time is taken when the report is converted.
        rpt.setReportRecvTime(Timestamp.nowLxt());
        rpt.setMobile(sr.getDestMobile());
        rpt.setPkTotal((byte) sr.getPkNumber());
        rpt.setPkNumber((byte) sr.getPkNumber());
        // Concatenating with "" writes the number in decimal, e.g. 123 becomes "123".
        rpt.setMsgID("" + sr.getSrcSequenceId());
        rpt.setReportStatus((byte) sr.getState());
        rpt.setErrorCode(sr.getErrorCode());
        return rpt;
    }

    @Override
    public Standard_Report toProtocol(Report entity) {
        Standard_Report sr = new Standard_Report();

        sr.setSequenceId(entity.getClientSeq());
        sr.setDestMobile(entity.getMobile());
        sr.setState(entity.getReportStatus());
        sr.setErrorCode(entity.getErrorCode());
        // sysSeq fills the source sequence id that toPersistent reads back into msgID.
        sr.setSrcSequenceId(entity.getSysSeq());
        // The entity's msgfmt value is carried in the command status field.
        sr.setCommandStatus(entity.getMsgfmt());
        sr.setPkNumber((short) entity.getPkNumber());


        return sr;
    }

    public void setGatewayid(byte gatewayid) {
        this.gatewayid = gatewayid;
    }
}
