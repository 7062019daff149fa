/*
 * Converts between the CBIP 2.0 submit packets (CbipSubmit for SMS, CbipSubmitMms for MMS, both
 * handled as Standard_Head) and the persistent Submit entity, in both directions. Inbound,
 * toPersistent picks a toSubmit overload by the packet's runtime type, copies its fields, turns
 * protocol times into Lxt times through the private time helpers, and stamps a system sequence and
 * receive time. Outbound, toProtocol picks SMS or MMS by the entity's message format through
 * MsgFmtUtil and builds a fresh packet with a new transaction ID. The adapter keeps no per-call
 * state, so the one shared instance can serve every caller.
 */
package com.altaza.adapter.cbip20;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Submit;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip10.MsgFmtUtil;
import com.altaza.protocol.cbip20.CbipIndividual;
import com.altaza.protocol.cbip20.CbipSubmit;
import com.altaza.protocol.cbip20.CbipSubmitMms;
import com.altaza.protocol.common.Standard_Head;
import com.altaza.protocol.common.Standard_SeqNum;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CbipSubmitSmsAndMmsAdapter  implements IProtocolAdapter<Standard_Head, Submit> {

	private static Logger log = LoggerFactory.getLogger(CbipSubmitSmsAndMmsAdapter.class);

	/**
	 * Shared instance handed out by getInstance; the class has no instance fields, so sharing it
	 * carries no state between calls.
	 */
	private static CbipSubmitSmsAndMmsAdapter adapter = new CbipSubmitSmsAndMmsAdapter();


	public static CbipSubmitSmsAndMmsAdapter getInstance() {
		return adapter;
	}

	@Override
	public Submit toPersistent(Standard_Head protocol) {
		// Dispatch is by runtime type, and any other Standard_Head subtype yields null, so callers
		// must check the result.
		if (protocol instanceof CbipSubmit)
			return toSubmit((CbipSubmit)protocol);
		if (protocol instanceof CbipSubmitMms)
			return toSubmit((CbipSubmitMms)protocol);
		return null;
	}

	public Submit toSubmit(CbipSubmit protocol) {
		// The inbound command status field is read as the client ID; it feeds both the system
		// sequence and the ClientID, which is narrowed to short.
		int clientId = protocol.getCommandStatus();

		Submit submit = new Submit();
		submit.setClientSeq(protocol.getClientSeq());
		submit.setLongCode(protocol.getSrcNumber());
		submit.setPrior(protocol.getMessagePriority());
		submit.setReportType((byte)protocol.getReportType());
		submit.setMsgFmt(protocol.getMessageFormat());
		submit.setSendTime(getSendTime(protocol.getSendTime())); // 发送时间 0表示立即发送
		submit.setOverTime(getOverTime(protocol.getOverTime())); // 过期时间 0代表默认
		submit.setLinkID(protocol.getLinkID());
		submit.setSendGroupId(protocol.getSendGroupID());
		submit.setProductID(protocol.getProductID());
		submit.setMsgType(protocol.getMessageType());
		// Format 34 stores the full destination string through setMobileOne, and every other
		// format through setMobile.
		if(protocol.getMessageFormat() != 34){
			submit.setMobile(protocol.getDestMobileAll());
		}else{
			submit.setMobileOne(protocol.getDestMobileAll());
		}
		submit.setCont(protocol.getContentString());
		submit.setSign(protocol.getSignString());
		submit.setCustom(protocol.getCustomString());
		// The system sequence is derived from the client ID, so the same client ID goes into both
		// the sequence and ClientID.
		submit.setSysSeq(Standard_SeqNum.computeSeqNoErr(clientId));
		submit.setClientID((short)clientId);
		submit.setRecvTime(Timestamp.nowLxt());

		return submit;
	}

	public Submit toSubmit(CbipSubmitMms protocol) {
		int clientId = protocol.getCommandStatus();

		Submit submit = new Submit();
		submit.setClientSeq(protocol.getClientSeq());
		submit.setLongCode(protocol.getSrcNumber());
		submit.setPrior(protocol.getMessagePriority());
		// Unlike the SMS path, the report type is passed through without a byte cast.
		submit.setReportType(protocol.getReportType());
		submit.setMsgFmt(protocol.getMessageFormat());
		submit.setSendTime(getSendTime(protocol.getSendTime())); // 发送时间 0表示立即发送
		submit.setOverTime(getOverTime(protocol.getOverTime())); // 过期时间 0代表默认
		submit.setLinkID(protocol.getLinkID());
		submit.setSendGroupId(protocol.getSendGroupID());
		submit.setProductID(protocol.getProductID());
		submit.setMsgType(protocol.getMessageType());
		// Format 33 joins the entries' mobiles with commas and keeps the last entry's individual
		// contents. Format 30 copies mobiles only.
		if(protocol.getMessageFormat() == 33){
			List<CbipIndividual> cbipIndividualList = protocol.getDestMobile();
			// Starting from an empty string means an empty list still sets mobile to "", whereas
			// format 30 below leaves it unset.
			String mobile = "";
			for (int i = 0; i < cbipIndividualList.size(); i++) {
				CbipIndividual individual= cbipIndividualList.get(i);
				mobile += (i > 0 ? "," : "") + individual.getMobile();
				submit.setIndividual(individual.getIndividualContents());
			}
			submit.setMobile(mobile);
		}
		else if(protocol.getMessageFormat() == 30){
			List<CbipIndividual> cbipIndividualList = protocol.getDestMobile();
			// An empty list sets no mobile at all; for entries A, B, C the loop builds "A,B,C".
			if(cbipIndividualList.size() > 0){
				String mobile = cbipIndividualList.get(0).getMobile();
				
				for (int i=1; i < cbipIndividualList.size(); i++) {
					CbipIndividual individual= cbipIndividualList.get(i);
					mobile +=  "," + individual.getMobile();
					
				}
				submit.setMobile(mobile);
			}
		}
		
		submit.setRID(protocol.getResourcesId());
		submit.setTitle(protocol.getSubjectContentString());
		submit.setCustomArray(protocol.getCustom());
		submit.setSysSeq(Standard_SeqNum.computeSeqNoErr(clientId));
		submit.setClientID((short)clientId);
		submit.setRecvTime(Timestamp.nowLxt());

		return submit;
	}

	@Override
	public Standard_Head toProtocol(Submit entity) {
		// For a format that is neither SMS nor MMS, o stays null and only an error is logged.
		Standard_Head o = null;
		if (MsgFmtUtil.isSms((short) entity.getMsgFmt()))
			o = toSubmit(entity);
		else if (MsgFmtUtil.isMms((short) entity.getMsgFmt()))
			o = toSubmitMms(entity);
		else
			if (log.isErrorEnabled())
				log.error(">>>>>>>>>>>>>>>>协议转换失败，消息类型为："+entity.getMsgFmt());
		return o;
	}

	public CbipSubmit toSubmit(Submit entity) {
		CbipSubmit cbip = new CbipSubmit();
		// The entity's system sequence becomes the outbound client sequence, so the downstream
		// side sees the system's numbering, not the client's.
		cbip.setClientSeq(entity.getSysSeq());
		cbip.setSrcNumber(entity.getLongCode());
		cbip.setMessagePriority(entity.getPrior());
		// Report type is always 1 here, whatever the entity holds; the MMS path copies the
		// entity's value instead.
		cbip.setReportType((short)1);
		cbip.setMessageFormat(entity.getMsgFmt());
		// Send time is the current clock in milliseconds, not the entity's stored send time.
		cbip.setSendTime(System.currentTimeMillis());
		cbip.setOverTime(Timestamp.toStandardTime(entity.getOverTime()));
		cbip.setLinkID(entity.getLinkID());
		cbip.setSendGroupID(entity.getSendGroupId());
		try {
			// A service code that is not a number (Integer.parseInt also throws
			// NumberFormatException on null) falls back to product ID 0.
			cbip.setProductID(Integer.parseInt(entity.getServiceCode()));
		} catch (NumberFormatException e) {
			cbip.setProductID(0);
		}
		cbip.setMessageType(entity.getMsgType());
		cbip.setDestMobileCount(entity.getMobileCount());
		cbip.setDestMobile(entity.getMobile());
		cbip.setContentString(entity.getCont());
		cbip.setSignString(entity.getSign());
		cbip.setCustomString(entity.getCustom());

		try {
			// If no transaction ID can be computed, the whole packet is dropped and null is
			// returned.
			cbip.setSequenceId(Standard_SeqNum.computeTransactionID());
		} catch (Exception e) {
			if (log.isErrorEnabled())
				log.error("do with SequenceId error", e);
			return null;
		}
		return cbip;
	}

	public CbipSubmitMms toSubmitMms(Submit entity) {
		CbipSubmitMms cbip = new CbipSubmitMms();
		cbip.setClientSeq(entity.getSysSeq());
		cbip.setSrcNumber(entity.getLongCode());
		cbip.setMessagePriority(entity.getPrior());
		cbip.setReportType(entity.getReportType());
		cbip.setMessageFormat(entity.getMsgFmt());
		cbip.setSendTime(System.currentTimeMillis());
		cbip.setOverTime(Timestamp.toStandardTime(entity.getOverTime()));
		cbip.setLinkID(entity.getLinkID());
		cbip.setSendGroupID(entity.getSendGroupId());

		try {
			cbip.setProductID(Integer.parseInt(entity.getServiceCode()));
		} catch (NumberFormatException e) {
			cbip.setProductID(0);
		}
		cbip.setMessageType(entity.getMsgType());
		cbip.setDestMobileCount(entity.getMobileCount());

		try {
			// Only formats 30 and 33 add destinations; any other format gets none but still gets
			// the content ID.
			if(entity.getMsgFmt()==30){

				for (String mobile : entity.getMobile()) {
					try {
						cbip.addDestMobile(mobile);
					} catch (Exception e) {
						throw new RuntimeException("手机号码插入错误错误:" + mobile);
					}
				}
			}else if (entity.getMsgFmt()==33) {
				for (String mobile : entity.getMobile()) {
					try {
						// Format 33 attaches the same entity-level individual contents to every
						// mobile.
						cbip.addDestMobile(mobile, entity.getIndividual());
					} catch (Exception e) {
						throw new RuntimeException("手机号码插入错误错误:" + mobile);
					}
				}
			}
			cbip.addMessageContentID(entity.getRID());
		} catch (Exception e) {
			throw new RuntimeException("资源ID错误:" + entity.getRID());
		}

		// A null or blank title is sent as "undefined", so the subject is never empty.
		String title="undefined";
		if(entity.getTitle()!=null&&entity.getTitle().trim().length()>0){
			title = entity.getTitle();
		}
		// A title that cannot be set is only logged; the packet is still built and returned.
		try {
			cbip.setSubjectContentString(title);
		} catch (Exception e) {
			if (log.isErrorEnabled())
				log.error("do with Title error", e);
		}

		byte [] cus = entity.getCustomArray();
		// The length is taken from the array itself, so the entity must supply a non-null custom
		// array.
		cbip.setCustomLen((short)cus.length);
		cbip.setCustom(cus);

		try {
			cbip.setSequenceId(Standard_SeqNum.computeTransactionID());
		} catch (Exception e) {
			if (log.isErrorEnabled())
				log.error("do with SequenceId error", e);
			return null;
		}
		return cbip;
	}

	private int getLxtTime(long sysTime) {
		// Values at or below this cutoff are stored as 0 instead of being converted.
		if (sysTime <= 1262304000000L)
			return 0;
		return Timestamp.toLxtTime(sysTime);
	}



	private int getOverTime(long overTime) {
		if (overTime == 0L) {
			// Zero means a default of now plus 24 hours (1000 × 60 × 60 × 24 = 86,400,000 ms).
			return Timestamp.toLxtTime(System.currentTimeMillis() + 1000L * 60L * 60L * 24L);
		}
		return getLxtTime(overTime);
	}

	private int getSendTime(long sendTime) {
		if (sendTime == 0L) {
			// Zero means send immediately, so the current Lxt time is used.
			return Timestamp.nowLxt();
		}
		return getLxtTime(sendTime);
	}

    public static void main(String[] arg){
        
    }
}
