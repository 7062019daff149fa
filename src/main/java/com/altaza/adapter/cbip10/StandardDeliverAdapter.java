/*
 * Eager singleton that maps a Standard_Deliver onto a Deliver entity and back. The gateway id and
 * client id are fields of the single shared instance, set through setters and applied to every
 * entity that toPersistent builds. toProtocol takes its client id from the entity instead. It also
 * splits the stored content into message text and a reserve field at the last "LSFLAG" marker.
 */
package com.altaza.adapter.cbip10;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip10.Standard_Deliver;
import com.altaza.protocol.common.Standard_SeqNum;

/**
 * 标准协议模板  <--> Deliver
 */
public class StandardDeliverAdapter implements IProtocolAdapter<Standard_Deliver, Deliver> {
    /**
     * All callers share this instance, so a setClientID or setGatewayID call changes later
     * conversions for every caller.
     */
    private static StandardDeliverAdapter adapter = new StandardDeliverAdapter();
    private byte gatewayID;
    private int clientID;

    private StandardDeliverAdapter() {
    }

    public static StandardDeliverAdapter getInstance() {
        return adapter;
    }

    @Override
    public Deliver toPersistent(Standard_Deliver sd) {
        Deliver deliver = new Deliver();
        // These byte and short casts narrow the values, so a value outside the target type's range
        // wraps instead of failing.
        deliver.setCityID((byte) sd.getCityID());
        deliver.setMsgFormt((byte) sd.getMessageFormat());
        deliver.setCont(sd.getContentString());
        // The gateway comes from the adapter's own field, not from the incoming message.
        deliver.setGatewayID(gatewayID);
        deliver.setLinkID(sd.getLinkID());
        deliver.setLongCode(sd.getDestNumber());
        deliver.setMessageType(sd.getMessageType());
        deliver.setMobile(sd.getSrcMobile());
        deliver.setOperatorID((byte) sd.getOperatorID());
        deliver.setProductID(sd.getProductID());
        deliver.setProvinceID((byte) sd.getProvinceID());
        // The receive time is the moment of conversion, not a time carried in the package.
        deliver.setRecvTime(Timestamp.nowLxt());

        try {
            // The sequence is derived from the adapter's clientID. If computeSequence throws,
            // sysSeq keeps the value a new Deliver starts with.
            deliver.setSysSeq(Standard_SeqNum.computeSequence(clientID));
        } catch (Exception e) {
        }

        return deliver;
    }

    @Override
    public Standard_Deliver toProtocol(Deliver entity) {
        Standard_Deliver sd = new Standard_Deliver();
        sd.setSrcMobile(entity.getMobile());
        sd.setDestNumber(entity.getLongCode());
        sd.setMessageFormat((short) entity.getMsgFormt());
        sd.setLinkID(entity.getLinkID());
        sd.setOperatorID((short) entity.getOperatorID());
        sd.setProductID(entity.getProductID());
        sd.setMessageType(entity.getMessageType());
        String msg = entity.getCont();
        // Null or whitespace-only content is sent as an empty string.
        if (msg != null && !"".equals(msg.trim())) {
            // The split is at the last marker, e.g. "aLSFLAGbLSFLAGc" gives content "aLSFLAGb" and
            // reserve "c", and "hiLSFLAG" gives reserve "".
            if (msg.lastIndexOf("LSFLAG") != -1) {
                String content = msg.substring(0, msg.lastIndexOf("LSFLAG"));
                String reserve = msg.substring(msg.lastIndexOf("LSFLAG") + "LSFLAG".length());
                sd.setContentString(content);
                sd.setReserve(reserve);
            } else {
                sd.setContentString(msg);
            }
        } else {
            sd.setContentString("");
        }

        try {
            // The sequence uses the entity's client id, not the adapter field. If computeSequence
            // throws, the sequence id is left as the new package has it.
            sd.setSequenceId(Standard_SeqNum.computeSequence(entity.getClientID()));
        } catch (Exception e) {
        }

        return sd;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public int getClientID() {
        return clientID;
    }

    public void setGatewayID(byte gatewayID) {
        this.gatewayID = gatewayID;
    }

    public byte getGatewayID() {
        return gatewayID;
    }
}
