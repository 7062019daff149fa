/*
 * Converts an incoming SGIP deliver packet into a persistent Deliver record tagged with the
 * adapter's inherited gateway ID. toPersistent stamps the receive time and a millisecond sequence
 * and copies the address and link fields. When TPudhi is 1 and the coding is 8 or 0, it strips a
 * leading header from the body and appends that header's three fields after the marker LSFLAG.
 */
package com.altaza.adapter.sgip;

import com.altaza.adapter.AbstractAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.sgip.Sgip_Deliver;
import com.altaza.protocol.sgip.Sgip_MsgHead;
import com.techcenter.util.StringUtil;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SgipDeliverAdapter extends AbstractAdapter<Sgip_Deliver, Deliver>{

    private Logger log = LoggerFactory.getLogger(getClass());
    @Override
    public Deliver toPersistent(Sgip_Deliver cd) {
        // The debug dump is built only when debug logging is on, so the extra string work costs
        // nothing otherwise.
        if (log.isDebugEnabled()) {
            StringBuffer sf = new StringBuffer();
            sf.append(cd.toString());
            sf.append("[TPudhi = ").append(cd.getTPudhi()).append("]");
            sf.append("[MessageCoding = ").append(cd.getMessageCoding()).append("]");
            log.debug(sf.toString());
        }
        
        Deliver sd = new Deliver();
        sd.setRecvTime(Timestamp.nowLxt());
        // The sequence is the current time in milliseconds, and the message ID is that same number
        // as text, so the sequence must be set before the ID.
        sd.setSysSeq(System.currentTimeMillis());
        sd.setGatewayID(gatewayid);
        sd.setMsgID(String.valueOf(sd.getSysSeq()));
        sd.setLongCode(getDestNumber(cd.getSpNumber()));
        sd.setMobile(cd.getUserNumber());
        sd.setServiceCode("");
        sd.setLinkID(cd.getReserve());
        sd.setMsgFormt((byte)cd.getMessageCoding());
        sd.setOperatorID((byte)2);
        
        // tmpmsg stays empty unless a known header prefix is found, and the LSFLAG suffix is added
        // only when it is non-empty.
        String tmpmsg = "";
        String msg = cd.getMessageContent();
        
//      处理超长短信
        if (cd.getTPudhi() == 1) {
            
            if (cd.getMessageCoding() == 8) {
                String content = "";
                try {
                    // For coding 8 the text is turned back into UCS-2 bytes and then into hex, so
                    // the header can be matched as hex text; if the charset lookup fails, content
                    // stays empty.
                    content = Sgip_MsgHead.bytesToHexString(cd.getMessageContent().getBytes("iso-10646-ucs-2"));
                } catch (UnsupportedEncodingException e) {
                    if(log.isErrorEnabled()){
                        log.error(e.getMessage());
                    }
                }
                // Example: hex 0500030A0201... gives tmpmsg 0A,02,01, and the body resumes at
                // index 12.
                if(content.startsWith("050003")) {
                    tmpmsg = content.substring(6, 8)  + "," +
                                content.substring(8, 10)  + "," + 
                                    content.substring(10, 12);
                 
                    content = content.substring(12);
                    
                } else if(content.startsWith("060804")) {
                    tmpmsg = content.substring(6, 10)  + "," +
                                content.substring(10, 12)  + "," + 
                                    content.substring(12, 14);
                    
                    content = content.substring(14);
                    
                }
                try {
                    // The remaining hex is decoded back from UCS-2; if neither prefix matched, it
                    // is the whole body unchanged.
                    msg = new String(StringUtil.hexToByte(content), "iso-10646-ucs-2");
                } catch (UnsupportedEncodingException e) {
                    if(log.isErrorEnabled()){
                        log.error(e.getMessage());
                    }
                }
                
            } else if(cd.getMessageCoding() == 0) {
                // For coding 0, MessageLength bytes are copied out, the same hex prefix matching
                // runs, and byte2str rebuilds the rest.
                byte[] msgcontent = new byte[cd.getMessageLength()];
                Sgip_MsgHead.str2byte(msgcontent, cd.getMessageContent(), 0, cd.getMessageLength());
                    
                String content = Sgip_MsgHead.bytesToHexString(msgcontent);
                if(content.startsWith("050003")) {
                    tmpmsg = content.substring(6, 8)  + "," +
                                content.substring(8, 10)  + "," + 
                                    content.substring(10, 12);
                 
                    content = content.substring(12);
                    
                } else if(content.startsWith("060804")) {
                    tmpmsg = content.substring(6, 10)  + "," +
                                content.substring(10, 12)  + "," + 
                                    content.substring(12, 14);
                    
                    content = content.substring(14);
                    
                }
                msg = Sgip_MsgHead.byte2str(StringUtil.hexToByte(content), 0, StringUtil.hexToByte(content).length);
            }
            
        }
        
        // Example: body hello with tmpmsg 0A,02,01 is stored as helloLSFLAG0A,02,01.
        if(!"".equals(tmpmsg.trim())) {
            msg = msg + "LSFLAG";
            msg = msg + tmpmsg;
        }
        
        sd.setCont(msg);
        
        return sd;
    }

    @Override
    public Sgip_Deliver toProtocol(Deliver entity) {
        return null;
    }



}
