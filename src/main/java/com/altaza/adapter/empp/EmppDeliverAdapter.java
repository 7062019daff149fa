/*
 * Builds a Deliver record from an inbound EMPP deliver message in toPersistent, following the same
 * steps as the CMPP 3.0 deliver adapter. These are the receive time, a system sequence from the
 * inherited gatewayid, the long code from getDestNumber, and the message text. If the user data
 * header flag is set, the header is cut from the text for formats 8 and 0, and its fields are kept
 * after an LSFLAG marker.
 */
package com.altaza.adapter.empp;

import com.altaza.adapter.AbstractAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.common.Standard_SeqNum;
import com.altaza.protocol.empp.Empp_Deliver;
import com.altaza.protocol.empp.Empp_MsgHead;
import com.techcenter.util.StringUtil;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EMPP协议的deliver适配器
 *
 */
public class EmppDeliverAdapter extends AbstractAdapter<Empp_Deliver, Deliver>{
    private  Logger log  = LoggerFactory.getLogger(getClass());

    @Override
    public Deliver toPersistent(Empp_Deliver cd) {
        Deliver sd = new Deliver();
        sd.setRecvTime(Timestamp.nowLxt());
        // If the sequence cannot be computed, the error is logged and the record is still built
        // without it.
        try {
            sd.setSysSeq(Standard_SeqNum.computeSequence(gatewayid));
        } catch (Exception e) {
            log.error(e.getMessage(),e);
        }
        sd.setGatewayID(gatewayid);// 取配置的网关编号
        // 获取长号
        sd.setLongCode(getDestNumber(cd.getDest_Id()));
        sd.setMobile(cd.getSrc_Terminal_Id());
        sd.setServiceCode(cd.getService_Id());
        sd.setMsgID(cd.getMsgId());
        sd.setLinkID(cd.getLinkId());
        sd.setOperatorID((byte) 1);
        // Formats other than 8, such as 0, are stored as received; format 8 is stored as 15.
        if (cd.getMsg_Fmt() != 8)
            sd.setMsgFormt((byte) cd.getMsg_Fmt());
        else
            sd.setMsgFormt((byte) 15);

        String tmpmsg = "";
        String msg = cd.getMessageContent();
        if (cd.getTP_udhi() == 1) {
            if (cd.getMsg_Fmt() == 8) {
                // If UCS-2 encoding fails, the error is logged and content stays empty, so no
                // header is matched and tmpmsg stays empty.
                String content = "";
                try {
                    content = Empp_MsgHead.bytesToHexString(cd
                            .getMessageContent().getBytes(
                                    "iso-10646-ucs-2"));
                } catch (UnsupportedEncodingException e1) {
                    if(log.isErrorEnabled())
                        log.error(e1.getMessage());
                }
                // A six-byte header; e.g. hex 050003A40301... yields tmpmsg A4,03,01, and the text
                // is decoded from hex index 12 onward.
                if (content.startsWith("050003")) {
                    tmpmsg = content.substring(6, 8) + ","
                            + content.substring(8, 10) + ","
                            + content.substring(10, 12);
                    content = content.substring(12);
                } else if (content.startsWith("060804")) {
                    // A seven-byte header with a two-byte first field; e.g. 060804A4B50201...
                    // yields A4B5,02,01, and the text starts at index 14.
                    tmpmsg = content.substring(6, 10) + ","
                            + content.substring(10, 12) + ","
                            + content.substring(12, 14);
                    content = content.substring(14);
                }
                try {
                    msg = new String(StringUtil.hexToByte(content), "iso-10646-ucs-2");
                } catch (UnsupportedEncodingException e) {
                    if(log.isErrorEnabled())
                        log.error(e.getMessage());
                }
            } else if (cd.getMsg_Fmt() ==0){
                // Format 0 text is copied into a buffer of the declared message length and
                // hex-encoded for header matching. After the header is cut, it is decoded back
                // with byte2str.
                byte[] msgcontent = new byte[cd.getMessageLength()];
                Empp_MsgHead.str2byte(msgcontent, cd.getMessageContent(), 0,
                        cd.getMessageLength());
                String content = Empp_MsgHead.bytesToHexString(msgcontent);
                if (content.startsWith("050003")) {
                    tmpmsg = content.substring(6, 8) + ","
                            + content.substring(8, 10) + ","
                            + content.substring(10, 12);
                    content = content.substring(12);
                } else if (content.startsWith("060804")) {
                    tmpmsg = content.substring(6, 10) + ","
                            + content.substring(10, 12) + ","
                            + content.substring(12, 14);
                    content = content.substring(14);
                }
                msg = Empp_MsgHead.byte2str(
                        StringUtil.hexToByte(content), 0,
                        StringUtil.hexToByte(content).length);
            }
        }
        // A header yields the text followed by LSFLAG and the three fields, e.g. HiLSFLAGA4,03,01;
        // with no recognised header, or a udhi value other than 1, the text is stored as received.
        if (!"".equals(tmpmsg.trim())) {
            msg = msg + "LSFLAG";
            msg = msg + tmpmsg;
        }
        sd.setCont(msg);
        return sd;
    }

    @Override
    public Empp_Deliver toProtocol(Deliver entity) {
        return null;
    }

}
