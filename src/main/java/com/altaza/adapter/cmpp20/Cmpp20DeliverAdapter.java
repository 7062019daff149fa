/*
 * Converts a CMPP 2.0 deliver packet into a Deliver entity, stamped with the inherited gateway ID,
 * a gateway-based sequence and the receive time. When the long-message flag is set, a recognised
 * header is stripped from the content, and its fields are appended after an "LSFLAG" marker.
 * toProtocol returns null.
 */
package com.altaza.adapter.cmpp20;

import com.altaza.adapter.AbstractAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cmpp20.Cmpp_Deliver;
import com.altaza.protocol.cmpp20.Cmpp_MsgHead;
import com.altaza.protocol.common.Standard_SeqNum;
import com.techcenter.util.StringUtil;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 把CMPP2.0上行协议转换为上行实体对象。
 */
public class Cmpp20DeliverAdapter extends AbstractAdapter<Cmpp_Deliver, Deliver> {
	private Logger log = LoggerFactory.getLogger(getClass());

	@Override
	public Deliver toPersistent(Cmpp_Deliver cd) {
		if (log.isDebugEnabled()) {
			StringBuffer sf = new StringBuffer();
			sf.append(cd.toString());
			sf.append("[TP_udhi = ").append(cd.getTP_udhi()).append("]");
			sf.append("[Msg_Fmt = ").append(cd.getMsg_Fmt()).append("]");
			log.debug(sf.toString());
		}
		Deliver sd = new Deliver();
		sd.setRecvTime(Timestamp.nowLxt());
		try {
			// A sequence failure is only logged; the Deliver is still built without a system
			// sequence.
			sd.setSysSeq(Standard_SeqNum.computeSequence(gatewayid));
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		sd.setGatewayID(gatewayid);
		sd.setLongCode(getDestNumber(cd.getDest_Id()));
		sd.setMobile(cd.getSrc_Terminal_Id());
		sd.setServiceCode(cd.getService_Id());
		sd.setMsgID(cd.getMsgId());
		sd.setLinkID(cd.getLinkId());
		sd.setOperatorID((byte) 1);
		// Format 8 is kept as is, and every other format is recorded as 15.
		if (cd.getMsg_Fmt() == 8)
			sd.setMsgFormt((byte) cd.getMsg_Fmt());
		else
			sd.setMsgFormt((byte) 15);

		String tmpmsg = "";
		String msg = cd.getMessageContent();
		// 处理长短信问题
		if (cd.getTP_udhi() == 1) { // 表示长短信
			if (cd.getMsg_Fmt() == 8) { // USC-2编码的才需要处理
				String content = "";
				try {
					// The text is re-encoded to UCS-2 bytes and then to hex, so the header can be
					// matched as a hex prefix.
					content = Cmpp_MsgHead.bytesToHexString(cd.getMessageContent().getBytes("iso-10646-ucs-2"));
				} catch (UnsupportedEncodingException e) {
					if (log.isErrorEnabled())
						log.error(e.getMessage());
				}

				if (content.startsWith("050003")) { // 长短信信息
					// For hex "050003" + "0A0301" + body, tmpmsg becomes "0A,03,01" and the first
					// 12 hex characters are dropped.
					tmpmsg = content.substring(6, 8) + "," + content.substring(8, 10) + "," + content.substring(10, 12);
					content = content.substring(12);
				} else if (content.startsWith("060804")) {
					// This header is 14 hex characters long: a 4-character field followed by two
					// 2-character fields, e.g. "0A0B,03,01".
					tmpmsg = content.substring(6, 10) + "," + content.substring(10, 12) + "," + content.substring(12, 14);
					content = content.substring(14);
				}

				// set the message content
				try {
					msg = new String(StringUtil.hexToByte(content), "iso-10646-ucs-2");
				} catch (UnsupportedEncodingException e) {
					if (log.isErrorEnabled())
						log.error(e.getMessage());
				}
			} else if (cd.getMsg_Fmt() == 0) { // ASCII
				// The ASCII path rebuilds exactly messageLength bytes from the content string
				// before hex matching.
				byte[] msgcontent = new byte[cd.getMessageLength()];
				Cmpp_MsgHead.str2byte(msgcontent, cd.getMessageContent(), 0, cd.getMessageLength());
				String content = Cmpp_MsgHead.bytesToHexString(msgcontent);

				if (content.startsWith("050003")) { // 长短信信息
					tmpmsg = content.substring(6, 8) + "," + content.substring(8, 10) + "," + content.substring(10, 12);
					content = content.substring(12);
				} else if (content.startsWith("060804")) {
					tmpmsg = content.substring(6, 10) + "," + content.substring(10, 12) + "," + content.substring(12, 14);
					content = content.substring(14);
				}

				msg = Cmpp_MsgHead.byte2str(StringUtil.hexToByte(content), 0, StringUtil.hexToByte(content).length);
			}
		}

		// The marker is added only when a header was recognised, e.g. "hello" becomes
		// "helloLSFLAG0A,03,01".
		if (!"".equals(tmpmsg.trim())) {
			msg += "LSFLAG";
			msg += tmpmsg;
		}
		sd.setCont(msg);

		return sd;
	}

	@Override
	public Cmpp_Deliver toProtocol(Deliver entity) {
		return null;
	}
}
