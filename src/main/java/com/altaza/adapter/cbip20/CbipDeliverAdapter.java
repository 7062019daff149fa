/*
 * Maps CBIP deliver messages (CbipDeliver) to the persisted Deliver entity and back, field by
 * field, through one shared instance from getInstance. toPersistent keeps the raw content bytes
 * undecoded and stamps the receive time with Timestamp.nowLxt. toProtocol sends the entity's
 * content string instead, with null turned into an empty string.
 */
package com.altaza.adapter.cbip20;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip20.CbipDeliver;

/**
 * 适配器的极端实现. 
 * Deliver协议适配器.
 * CbipDeliver -> Deliver
 * Deliver -> CbipDeliver
 * 
 */
public class CbipDeliverAdapter implements IProtocolAdapter<CbipDeliver, Deliver>{
	
	/**
	 * Built eagerly when the class loads; the adapter keeps no other state, so this one instance
	 * serves every caller.
	 */
	private static CbipDeliverAdapter adapter = new CbipDeliverAdapter();
	
	private CbipDeliverAdapter() {}
	
	public static CbipDeliverAdapter getInstance() {
		return adapter;
	}
			
	@Override
	public Deliver toPersistent(CbipDeliver protocol) {
		
		/* 第1次转换，内容不解码。*/
		Deliver sd = new Deliver();
		sd.setSysSeq(protocol.getSysSeq());
		sd.setMobile(protocol.getSrcMobile());
		sd.setLongCode(protocol.getDestNumber());
		sd.setMsgFormt(protocol.getMessageFormat());
		sd.setLinkID(protocol.getLinkID());
		sd.setOperatorID(protocol.getOperatorID());
		sd.setGatewayID(protocol.getGatewayID());
		sd.setContArray(protocol.getMessageContent());
		// Receive time is the moment of conversion, not a value carried by the protocol message.
		sd.setRecvTime(Timestamp.nowLxt());
		return sd;
	}

	@Override
	public CbipDeliver toProtocol(Deliver entity) {
		CbipDeliver sd = new CbipDeliver();
		sd.setSysSeq(entity.getSysSeq());
		sd.setSrcMobile(entity.getMobile());
		sd.setDestNumber(entity.getLongCode());
		sd.setMessageFormat(entity.getMsgFormt());
		sd.setLinkID(entity.getLinkID());
		sd.setOperatorID(entity.getOperatorID());
		sd.setGatewayID(entity.getGatewayID());
		
		String content;
		// A null content becomes "", so setContentString is always given a string.
		if(entity.getCont() == null){
			content = "";
		}else{
			content = entity.getCont();
		}
		sd.setContentString(content);
		
		return sd;
	}
}
