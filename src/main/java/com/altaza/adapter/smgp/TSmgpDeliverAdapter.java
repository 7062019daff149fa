/*
 * Converts an SMGP deliver packet into a Deliver record without any long-message handling. It
 * keeps the last eleven characters of SrcTermID as the mobile and copies the body unchanged.
 */
package com.altaza.adapter.smgp;

import com.altaza.adapter.AbstractAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.smgp.Smgp_Deliver;

public class TSmgpDeliverAdapter extends AbstractAdapter<Smgp_Deliver, Deliver>{

    
    @Override
    public Deliver toPersistent(Smgp_Deliver cd) {
        Deliver sd = new Deliver();
        sd.setRecvTime(Timestamp.nowLxt());
        sd.setSysSeq(Timestamp.nowLxt());
        sd.setGatewayID(gatewayid);
        //set long code
        sd.setLongCode(getDestNumber(cd.getDestTermID()));
        //设置上行手机号码
        String srcTermID = cd.getSrcTermID();
        // SrcTermID must be non-null. Example: 8613800000000 has 13 characters, so substring(2)
        // gives 13800000000; IDs of eleven characters or fewer are kept whole.
        sd.setMobile(srcTermID.substring(srcTermID.length() > 11 ? srcTermID.length() - 11 : 0));
        sd.setMsgID(cd.getMsgID());
        sd.setLinkID(cd.getLinkID());
        sd.setOperatorID((byte)3);
        sd.setMsgFormt((byte)15);
        sd.setCont(cd.getMsgContent());
        return sd;
    }

    @Override
    public Smgp_Deliver toProtocol(Deliver entity) {
        return null;
    }

    /**
     * Prints the trimming rule on a sample: 14 characters, so it prints 13800000000.
     */
    public static void main(String[] args) {
        String mobile = "=8613800000000";
        System.out.println(mobile.substring(mobile.length() > 11 ? mobile.length() - 11 : 0));
    }
    
}
