/*
 * Converts CBIP submit messages (CbipSubmit) to the persisted Submit entity and back through one
 * shared instance. toPersistent normalises send and expiry times through three helpers, where zero
 * means now or one day from now, and uses the command status both as client id and as seed for the
 * system sequence. toProtocol builds the outgoing message with length fields taken from the
 * content, sign and custom byte arrays, and returns null when no transaction id can be assigned.
 */
package com.altaza.adapter.cbip20;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Submit;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip20.CbipSubmit;
import com.altaza.protocol.common.Standard_SeqNum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提交协议CBIP2.0适配器的极端实现.
 * CbipSubmit -> Submit
 * Submit -> CbipSubmit
 * 
 * @deprecated
 */
@Deprecated
public class CbipSubmitAdapter implements IProtocolAdapter<CbipSubmit, Submit> {
	private static Logger log = LoggerFactory.getLogger(CbipSubmitAdapter.class);
	private static CbipSubmitAdapter adapter = new CbipSubmitAdapter();
	
	private CbipSubmitAdapter(){
	
	}
	public static CbipSubmitAdapter getInstance(){
		return adapter;
	}
	
	/**
	 * Times at or before the cutoff become 0; later ones are converted by Timestamp.toLxtTime.
	 */
	private int getLxtTime(long sysTime){
		if (sysTime <= 1262304000000L){  //2010/1/1 00:00:00
			return 0;
		}
		else{
			return Timestamp.toLxtTime(sysTime);
		}
	}
	
	private int getOverTime(long overTime){
		if (overTime == 0L){
			// A zero expiry defaults to one day ahead: 1000*60*60*24 is 86,400,000 ms, which fits
			// in an int, added to the current millis.
			return Timestamp.toLxtTime(System.currentTimeMillis()+1000*60*60*24);
		}
		else{
			return getLxtTime(overTime);
		}
	}
	
	private int getSendTime(long sendTime){
		if (sendTime == 0L){
			// A zero send time means send now.
			return Timestamp.nowLxt();
		}
		else{
			return getLxtTime(sendTime);
		}
	}
	
	@Override
	public Submit toPersistent(CbipSubmit protocol) {
		
		// The command status field carries the client id here; it is cast to short for the entity
		// and seeds computeSeqNoErr below.
		int clientId = protocol.getCommandStatus();
		Submit submit = new Submit();
		submit.setClientSeq(protocol.getClientSeq());
		submit.setLongCode(protocol.getSrcNumber());
		submit.setPrior(protocol.getMessagePriority());
		//TODO 可能的错误。 length 9 的 short。
		submit.setReportType((byte)protocol.getReportType());
		submit.setMsgFmt(protocol.getMessageFormat());
		submit.setSendTime(getSendTime(protocol.getSendTime()));
		submit.setOverTime(getOverTime(protocol.getOverTime()));
		submit.setLinkID(protocol.getLinkID());
		submit.setSendGroupId(protocol.getSendGroupID());
		submit.setProductID(protocol.getProductID());
		submit.setMsgType(protocol.getMessageType());
		// Format 34 stores the destination list through setMobileOne, every other format through
		// setMobile.
		if(protocol.getMessageFormat()!=34){
			submit.setMobile(protocol.getDestMobileAll());
		}else{
			submit.setMobileOne(protocol.getDestMobileAll());
		}

		submit.setCont(protocol.getContentString());

		submit.setSign(protocol.getSignString());
		submit.setCustom(protocol.getCustomString());

		submit.setSysSeq(Standard_SeqNum.computeSeqNoErr(clientId));
		submit.setClientID((short)clientId);
		submit.setRecvTime(Timestamp.nowLxt());
		
		return submit;
	}

	@Override
	public CbipSubmit toProtocol(Submit entity) {
		CbipSubmit cbip = new CbipSubmit();
		cbip.setClientSeq(entity.getClientSeq());
		cbip.setSrcNumber(entity.getLongCode());
		cbip.setMessagePriority(entity.getPrior());
		// Report type is fixed at 1 whatever the entity holds.
		cbip.setReportType((short)1);
		cbip.setMessageFormat(entity.getMsgFmt());
		cbip.setOverTime(Timestamp.toStandardTime(entity.getOverTime()));
		cbip.setLinkID(entity.getLinkID());
		cbip.setSendGroupID(entity.getSendGroupId());
		cbip.setProductID(entity.getProductID());
		cbip.setMessageType(entity.getMsgType());
		cbip.setDestMobileCount(entity.getMobileCount());
		cbip.setDestMobile(entity.getMobile());
		
		//msgcont 
		byte[] msg = entity.getContArray();
		// Each length field is the array length cast to short, so arrays longer than 32767 bytes
		// give a negative length.
		cbip.setMessageLength((short)msg.length);
		cbip.setMessageContent(msg);

		//sign 
		byte[] sign = entity.getSignArray();
		cbip.setSignLen((short)sign.length);
		cbip.setSign(sign);
		
		//Custom
		byte[] cus = entity.getCustomArray();
		cbip.setCustomLen((short)cus.length);
		cbip.setCustom(cus);
		
		try {
			cbip.setSequenceId(Standard_SeqNum.computeTransactionID());
		} catch (Exception e) {
			if (log.isErrorEnabled()){
				log.error("do with SequenceId error",e);
			}
			// A null return is the only sign of this failure, so callers have to check for it.
			cbip = null;
		}
		return cbip;
	}

}
