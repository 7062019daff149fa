/*
 * Turns a CBIP report response into a ProjectReportResponse that holds its transaction ID and a
 * fixed 0; the reverse direction returns null.
 */
package com.altaza.adapter.cbip20;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.protocol.cbip20.CbipReportResp;
import com.project.base.persist.ProjectReportResponse;

public class StandardReportRespAdapter implements IProtocolAdapter<CbipReportResp, ProjectReportResponse>{

	private static StandardReportRespAdapter adapter = new StandardReportRespAdapter();
	
	/**
	 * The private constructor leaves getInstance as the only way to obtain the adapter.
	 */
	private StandardReportRespAdapter() {}
	
	public static StandardReportRespAdapter getInstance() {
		return adapter;
	}
	
	@Override
	public ProjectReportResponse toPersistent(CbipReportResp protocol) {
		return new ProjectReportResponse(protocol.getTransactionID(), 0);
		
	}
	
	@Override
	public CbipReportResp toProtocol(ProjectReportResponse entity) {	
		
		return null;
	}

}
