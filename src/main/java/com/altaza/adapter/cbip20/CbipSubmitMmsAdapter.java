/*
 * Converts CBIP MMS submit messages (CbipSubmitMms) to the persisted Submit entity and back
 * through one shared instance. toPersistent uses the same time rules as the plain submit adapter,
 * joins the destination list into one comma-separated mobile string for formats 0x21 and 0x1e, and
 * copies resource id, subject and custom bytes. toProtocol rebuilds the destination list from the
 * entity's mobile array, then adds the resource id, custom bytes and a transaction id. It returns
 * null when the transaction id fails and throws RuntimeException when adding mobiles or the
 * resource id fails.
 */
package com.altaza.adapter.cbip20;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Submit;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip20.CbipIndividual;
import com.altaza.protocol.cbip20.CbipSubmitMms;
import com.altaza.protocol.common.Standard_SeqNum;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**移动彩信提交协议CBIP2.0适配器
 * 
 * CbipSubmitMms -> Submit
 * Submit -> CbipSubmitMms
 * 
 * @deprecated do not use .
 */
@Deprecated
public class CbipSubmitMmsAdapter implements IProtocolAdapter<CbipSubmitMms, Submit> {
	
	private static Logger log = LoggerFactory.getLogger(CbipSubmitMmsAdapter.class);
	private static CbipSubmitMmsAdapter adapter = new CbipSubmitMmsAdapter();
	
	private CbipSubmitMmsAdapter(){
	
	}
	public static CbipSubmitMmsAdapter getInstance(){
		return adapter;
	}
	
	/**
	 * At or before the cutoff the result is 0; later times go through Timestamp.toLxtTime.
	 */
	private int getLxtTime(long sysTime){
		if (sysTime <= 1262304000000L){  //2010/1/1 00:00:00
			return 0;
		}
		else{
			return Timestamp.toLxtTime(sysTime);
		}
	}
	private int getSendTime(long sendTime){
		if (sendTime == 0L){
			return Timestamp.nowLxt();
		}
		else{
			return getLxtTime(sendTime);
		}
	}
	
	private int getOverTime(long overTime){
		
		if (overTime == 0L){
			// Zero expiry means now plus 86,400,000 ms, one day, still within int range.
			return Timestamp.toLxtTime(System.currentTimeMillis()+1000*60*60*24);
		}
		else{
			return getLxtTime(overTime);
		}
	}
	
	
	@Override
	public Submit toPersistent(CbipSubmitMms protocol) {
				
		// The command status carries the client id; it is cast to short for the entity and seeds
		// the system sequence.
		int clientId = protocol.getCommandStatus();
		Submit submit = new Submit();
		submit.setClientSeq(protocol.getClientSeq());
		submit.setLongCode(protocol.getSrcNumber());
		submit.setPrior(protocol.getMessagePriority());
		submit.setReportType(protocol.getReportType());
		submit.setMsgFmt(protocol.getMessageFormat());
		submit.setSendTime(getSendTime(protocol.getSendTime()));
		submit.setOverTime(getOverTime(protocol.getOverTime()));
		submit.setLinkID(protocol.getLinkID());
		submit.setSendGroupId(protocol.getSendGroupID());
		submit.setProductID(protocol.getProductID());
		submit.setMsgType(protocol.getMessageType());
		
	    // Mobiles are joined with commas. Each pass overwrites the individual contents, so only
	    // the last entry's remain. An empty list leaves both unset.
	    if (protocol.getMessageFormat() == 0x21){
	    
	    	List<CbipIndividual> cbipIndividualList = protocol.getDestMobile();
	    	String mobile = "";
	    		
	    	for(int i =0; i<cbipIndividualList.size(); i++){
	    			
	    		CbipIndividual individual = cbipIndividualList.get(i);
	    		mobile += (i > 0 ? "," : "") + individual.getMobile();
	    		submit.setIndividual(individual.getIndividualContents());
	    	}
	    	submit.setMobile(mobile);
	    		
	    }else if(protocol.getMessageFormat() == 0x1e){
	    	// Format 0x1e joins mobiles the same way, so entries a, b, c give "a,b,c", but leaves
	    	// the mobile unset for an empty list and never sets individual contents; other formats
	    	// set no mobile at all.
	    	List<CbipIndividual> cbipIndividualList = protocol.getDestMobile();
	    		
	    	if (cbipIndividualList.size() > 0) {
        		// group mobile 
        		String mobile = cbipIndividualList.get(0).getMobile();
        		
        		for (int i = 1; i < cbipIndividualList.size(); i ++) {
        			CbipIndividual individual = cbipIndividualList.get(i);
        			mobile += "," + individual.getMobile();
        		}
        		
        		submit.setMobile(mobile);
        	}
	    }
	
		submit.setRID(protocol.getResourcesId());
	    submit.setTitleArray(protocol.getSubjectContent());
	    submit.setCustomArray(protocol.getCustom());
	    submit.setSysSeq(Standard_SeqNum.computeSeqNoErr(clientId));
		submit.setClientID((short)clientId);
		submit.setRecvTime(Timestamp.nowLxt());
		
		return submit;
	}

	@Override
	public CbipSubmitMms toProtocol(Submit entity) {
		CbipSubmitMms cbip = new CbipSubmitMms();
		cbip.setClientSeq(entity.getClientSeq());
		cbip.setSrcNumber(entity.getLongCode());
		cbip.setMessagePriority(entity.getPrior());
		// Unlike the plain submit adapter, the report type is copied from the entity rather than
		// fixed.
		cbip.setReportType(entity.getReportType());
		cbip.setMessageFormat(entity.getMsgFmt());
		cbip.setOverTime(Timestamp.toStandardTime(entity.getOverTime()));
		cbip.setLinkID(entity.getLinkID());
		cbip.setSendGroupID(entity.getSendGroupId());
		cbip.setProductID(entity.getProductID());
		cbip.setMessageType(entity.getMsgType());
		cbip.setDestMobileCount(entity.getMobileCount());

		try{
			// Format 0x1e adds each mobile alone, 0x21 adds each with the single individual
			// content held on the entity; any other format adds no mobiles.
			if(entity.getMsgFmt() == 0x1e){
				String[] mobileArray = entity.getMobile();
				for (String mobile : mobileArray) {
					try {
						cbip.addDestMobile(mobile);
					} catch (Exception e) {
						// The outer catch wraps every exception from this block, so the caller
						// receives the resource-ID message rather than this one.
						throw new RuntimeException("手机号码插入错误错误:" + mobile);
					}
				}	
			}else if(entity.getMsgFmt() == 0x21){
				String[] mobileArray = entity.getMobile();
				for (String mobile : mobileArray) {
					try {
						cbip.addDestMobile(mobile, entity.getIndividual());
					} catch (Exception e) {
						throw new RuntimeException("手机号码插入错误错误:" + mobile);
					}
				}						
			}
			
			//MessageContentID
			//TODO this rule is not formal
			cbip.addMessageContentID(entity.getRID());
		}
		catch (Exception e){
			throw new RuntimeException("资源ID错误:" + entity.getRID());
		}
		
		//Custom
		byte[] cus = entity.getCustomArray();
		// The custom length is the array length cast to short, which turns negative past 32767
		// bytes.
		cbip.setCustomLen((short)cus.length);
		cbip.setCustom(cus);
		
		try {
			cbip.setSequenceId(Standard_SeqNum.computeTransactionID());
		} catch (Exception e) {
			if (log.isErrorEnabled()){
				log.error("do with SequenceId error",e);
			}
			// Null is returned when no transaction id can be assigned, and callers have to check
			// for it.
			cbip = null;
		}
		return cbip;
	}

}
