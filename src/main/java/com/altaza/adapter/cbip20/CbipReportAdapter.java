/*
 * Converts CBIP status reports (CbipReport) to the persisted Report entity and back through one
 * shared instance. toPersistent copies ids, status, error code, segment counters and the raw
 * content and custom bytes, derives the message id from the system sequence and stamps the receive
 * time. toProtocol copies the same fields back, encoding the content string as GBK bytes and
 * passing the custom field as a string.
 */
package com.altaza.adapter.cbip20;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Report;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip20.CbipReport;

/**
 * 
 * 状态报告协议适配器.
 * CbipReport -> Report
 * Report -> CbipReport
 *
 */
public class CbipReportAdapter implements IProtocolAdapter<CbipReport, Report>{

	private static CbipReportAdapter adapter = new CbipReportAdapter();
		
	private CbipReportAdapter(){
    }
	
	public static CbipReportAdapter getInstance(){
		return adapter;
	}
	@Override
	public Report toPersistent(CbipReport protocol) {
		Report sr = new Report();
		sr.setClientSeq(protocol.getClientSeq());
		sr.setSysSeq(protocol.getSysSeq());
		sr.setMobile(protocol.getDestMobile());
		sr.setOperatorID(protocol.getOperatorID());
		sr.setGatewayID(protocol.getGatewayID());
		// The cast to byte keeps only the low 8 bits of the protocol status.
		sr.setReportStatus((byte)protocol.getStatus());
		sr.setErrorCode(protocol.getErrorCode());
		sr.setPkTotal(protocol.getPkTotal());
		sr.setPkNumber(protocol.getPkNumber());
		sr.setMsgfmt(protocol.getMessageFormat());
		sr.setContArray(protocol.getContent());
		sr.setCustomArray(protocol.getCustom());
		
		//todo define the rule
		sr.setMsgID(""+protocol.getSysSeq()); //消息id
		sr.setReportRecvTime(Timestamp.nowLxt());
		return sr;
	}
	@Override
	public CbipReport toProtocol(Report entity) {
		CbipReport sr = new CbipReport();
		sr.setClientSeq(entity.getClientSeq());
		sr.setSysSeq(entity.getSysSeq());
		sr.setDestMobile(entity.getMobile());
		sr.setOperatorID(entity.getOperatorID());
		sr.setGatewayID(entity.getGatewayID());
		sr.setStatus(entity.getReportStatus());
		sr.setErrorCode(entity.getErrorCode());
		sr.setPkTotal(entity.getPkTotal());
		sr.setPkNumber(entity.getPkNumber());
		sr.setMessageFormat(entity.getMsgfmt());
		// Content is set only when the entity has one; if GBK encoding throws, the exception is
		// dropped and the report goes out with no content set.
		if(entity.getCont()!=null){
			try {
				sr.setContent(entity.getCont().getBytes("GBK"));
			}  catch (Exception e) {
			}
		}
		sr.setCustomString(entity.getCustom());
		return sr;
	}
	

}
