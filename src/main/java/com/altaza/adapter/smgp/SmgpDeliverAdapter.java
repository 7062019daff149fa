/*
 * Converts an incoming SMGP deliver packet into a persistent Deliver record for the inherited
 * gateway ID. It copies the terminal IDs, message ID and link ID. When TP_udhi is 1 and MsgFormat
 * is 8 or 0, it strips a leading header from the body and appends the header's three fields after
 * the marker LSFLAG.
 */
package com.altaza.adapter.smgp;

import com.altaza.adapter.AbstractAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.smgp.Smgp_Deliver;
import com.altaza.protocol.smgp.Smgp_MsgHead;
import com.techcenter.util.StringUtil;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmgpDeliverAdapter extends AbstractAdapter<Smgp_Deliver, Deliver>{

    private Logger log = LoggerFactory.getLogger(getClass());
    
    @Override
    public Deliver toPersistent(Smgp_Deliver cd) {
        if (log.isDebugEnabled()) {
            StringBuffer sf = new StringBuffer();
            sf.append(cd.toString());
            sf.append("[TP_udhi = ").append(cd.getTP_udhi()).append("]");
            sf.append("[MsgFormat = ").append(cd.getMsgFormat()).append("]");
            log.debug(sf.toString());
        }
        
        Deliver sd = new Deliver();
        sd.setRecvTime(Timestamp.nowLxt());
        // The sequence comes from Timestamp.nowLxt(), and the message ID is taken from the packet
        // rather than derived from the sequence.
        sd.setSysSeq(Timestamp.nowLxt());
        sd.setGatewayID(gatewayid);
        //set long code
        sd.setLongCode(getDestNumber(cd.getDestTermID()));
        sd.setMobile(cd.getSrcTermID());
        sd.setMsgID(cd.getMsgID());
        sd.setLinkID(cd.getLinkID());
        sd.setOperatorID((byte)3);
        // The stored format is fixed at 15 whatever MsgFormat holds; MsgFormat only picks the
        // decoding branch below.
        sd.setMsgFormt((byte)15);
        
        String tmpmsg = "";
        String msg = cd.getMsgContent();
        
//      处理超长短信
        if (cd.getTP_udhi() == 1) {
            
            if (cd.getMsgFormat() == 8) {
                String content = "";
                try {
                    // For format 8 the text is re-encoded to UCS-2 and then to hex so the header
                    // can be matched as text; on a charset failure, content stays empty.
                    content = Smgp_MsgHead.bytesToHexString(cd.getMsgContent().getBytes("iso-10646-ucs-2"));
                } catch (UnsupportedEncodingException e) {
                    if(log.isErrorEnabled()){
                        log.error(e.getMessage());
                    }
                }
                // Example: 0500030A0201... yields 0A,02,01, with the body from index 12.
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
                    msg = new String(StringUtil.hexToByte(content), "iso-10646-ucs-2");
                } catch (UnsupportedEncodingException e) {
                    if(log.isErrorEnabled()){
                        log.error(e.getMessage());
                    }
                }
                
            } else if(cd.getMsgFormat() == 0) {
                // For format 0, MsgLength bytes are copied out and hexed, matched against the same
                // two prefixes, and rebuilt with byte2str.
                byte[] msgcontent = new byte[cd.getMsgLength()];
                Smgp_MsgHead.str2byte(msgcontent, cd.getMsgContent(), 0, cd.getMsgLength());
                    
                String content = Smgp_MsgHead.bytesToHexString(msgcontent);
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
                msg = Smgp_MsgHead.byte2str(StringUtil.hexToByte(content), 0, StringUtil.hexToByte(content).length);
            }
            
        }
        
        // Example: body hi with tmpmsg 0A,02,01 is stored as hiLSFLAG0A,02,01.
        if(!"".equals(tmpmsg.trim())) {
            msg = msg + "LSFLAG";
            msg = msg + tmpmsg;
        }
        
        sd.setCont(msg);
        return sd;
    }

    @Override
    public Smgp_Deliver toProtocol(Deliver entity) {
        return null;
    }



}
