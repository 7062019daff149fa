/*
 * Eager singleton that converts between the Standard_Head package types and the Submit entity.
 * toPersistent handles SMS (Standard_Submit) and MMS (Standard_Submit_MMS) packages. For MMS it
 * joins recipient mobiles into one comma-separated string and sets expiry one day after receipt.
 * toProtocol picks the SMS or MMS builder from the message format and returns null for any other
 * format. For SMS, the sequence id comes from the submit's client id, or from the clientId in the
 * config of the gateway named by gatewayIDCSA. That config is looked up through gatewayXmlParser,
 * which must be set first.
 */
package com.altaza.adapter.cbip10;

import com.altaza.adapter.IProtocolAdapter;
import com.altaza.base.persist.Submit;
import com.altaza.base.util.Timestamp;
import com.altaza.gateway.parse.GatewayXmlParser;
import com.altaza.gateway.xmlentity.AbstractEntity;
import com.altaza.gateway.xmlentity.CbipEntity;
import com.altaza.protocol.cbip10.MMS_Individual;
import com.altaza.protocol.cbip10.MsgFmtUtil;
import com.altaza.protocol.cbip10.Standard_Submit;
import com.altaza.protocol.cbip10.Standard_Submit_MMS;
import com.altaza.protocol.common.Standard_Head;
import com.altaza.protocol.common.Standard_SeqNum;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 标准协议模板 <--> Submit
 */
public class StandardSubmitAdapter implements IProtocolAdapter<Standard_Head, Submit> {
    /**
     * Shared by all callers, so gatewayIDCSA and the parser set here apply to every conversion.
     */
    private final static StandardSubmitAdapter adapter = new StandardSubmitAdapter();
    private final static Logger log = LoggerFactory.getLogger(StandardSubmitAdapter.class);
    /**
     * An empty string selects the submit's own client id. Any other value must parse as an int
     * gateway id.
     */
    private String gatewayIDCSA = "";           // 通道ID，非空时从该通道配置中取clientId计算序列号
    /**
     * Used only when gatewayIDCSA is non-empty.
     */
    private GatewayXmlParser gatewayXmlParser;

    private StandardSubmitAdapter() {
    }

    public static StandardSubmitAdapter getInstance() {
        return adapter;
    }

    @Override
    public Submit toPersistent(Standard_Head protocol) {
        //将短信或彩信的Submit协议转换为Submit对象

        Submit submit = new Submit();
        // For any other Standard_Head type, the returned Submit has only its send time set.
        if (protocol instanceof Standard_Submit) {
            Standard_Submit protocolSubmit = (Standard_Submit) protocol;
            submit.setClientSeq(protocolSubmit.getSequenceId());
            // The client id travels in the command status field, narrowed to short.
            // toStandardSubmit writes it back the same way.
            submit.setClientID((short) protocolSubmit.getCommandStatus());
            submit.setPrior((byte) protocolSubmit.getMessagePriority());
            submit.setProductID(protocolSubmit.getProductID());
            submit.setMsgFmt((byte) protocolSubmit.getMessageFormat());
            long now = System.currentTimeMillis();
            // 86400000 ms is 24*60*60*1000, one day. Both times use the same now, so they are
            // exactly one day apart.
            submit.setOverTime(Timestamp.toLxtTime(now + 86400000L));        //过期时间为一天后
            submit.setRecvTime(Timestamp.toLxtTime(now));
            submit.setReportType((byte) protocolSubmit.getReportType());
            submit.setMsgType((byte) protocolSubmit.getMessageType());
            submit.setLinkID(protocolSubmit.getLinkID());
            submit.setMobile(protocolSubmit.getDestMobileAll());
            submit.setLongCode(protocolSubmit.getSrcNumber());
            submit.setCont(protocolSubmit.getContentString());
            submit.setCustom(protocolSubmit.getReserve());
        } else if (protocol instanceof Standard_Submit_MMS) {
            Standard_Submit_MMS mms = (Standard_Submit_MMS) protocol;
            submit.setClientID((short) mms.getCommandStatus());
            submit.setMsgFmt((byte) mms.getMessageFormat());
            submit.setClientSeq(mms.getSequenceId());

            //单呼
            if (mms.getMessageFormat() == 33) {
                List<MMS_Individual> cbipIndividualList = mms.getDestMobile();
                String mobile = "";
                for (int i = 0; i < cbipIndividualList.size(); i++) {
                    MMS_Individual individual = cbipIndividualList.get(i);
                    mobile += (i > 0 ? "," : "") + individual.getMobile();
                    submit.setIndividual(individual.getIndividualContents());
                }
                submit.setMobile(mobile);
            }
            //群呼
            else if (mms.getMessageFormat() == 30) {
                List<MMS_Individual> cbipIndividualList = mms.getDestMobile();
                if (cbipIndividualList.size() > 0) {
                    String mobile = cbipIndividualList.get(0).getMobile();
                    for (int i = 1; i < cbipIndividualList.size(); i++) {
                        MMS_Individual individual = cbipIndividualList.get(i);
                        mobile += "," + individual.getMobile();
                    }
                    submit.setMobile(mobile);
                }
            }
            long now = System.currentTimeMillis();
            submit.setOverTime(Timestamp.toLxtTime(now + 86400000L));        //过期时间为一天后
            submit.setRecvTime(Timestamp.toLxtTime(now));
            submit.setProductID(mms.getProductID());
            submit.setRID(mms.getResourcesId());
            submit.setTitle(mms.getSubjectContent());
            submit.setLinkID(mms.getLinkID());
            submit.setPrior((byte) mms.getMessagePriority());
            submit.setMsgType((byte) mms.getMessageType());
            // The product id is stored as decimal text. The outgoing builders parse it back, using
            // 0 if it is not numeric.
            submit.setServiceCode(String.valueOf(mms.getProductID()));
            submit.setSendGroupId(mms.getSendGroupID());
            submit.setLongCode(mms.getSrcNumber());
        }
        // Set for every branch, including unrecognised package types.
        submit.setSendTime(Timestamp.nowLxt());
        return submit;
    }

    @Override
    public Standard_Head toProtocol(Submit s) {
        Standard_Head o = null;

        // The SMS check comes first. If neither check matches, the method logs and returns null,
        // so callers must handle null.
        if (MsgFmtUtil.isSms((short) s.getMsgFmt())) {
            o = toStandardSubmit(s);
        } else if (MsgFmtUtil.isMms((short) s.getMsgFmt())) {
            o = toStandardSubmitMMS(s);
        } else {
            if (log.isErrorEnabled()) log.error(">>>>>>>>>>>>>>>>协议转换失败，消息类型为：" + s.getMsgFmt());
        }

        return o;
    }

    private Standard_Submit toStandardSubmit(Submit s) {
        Standard_Submit submit = new Standard_Submit();
        // An empty gatewayIDCSA selects the submit's client id for the sequence. Otherwise
        // gatewayIDCSA is parsed as a gateway id and its config is looked up.
        if (gatewayIDCSA.equals("")) {
            try {
                submit.setSequenceId(Standard_SeqNum.computeSequence(s.getClientID()));
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error("do with SequenceId error", e);
                }
                // Any failure to compute the sequence makes the whole conversion return null.
                return null;
            }
        } else {
            try {
                // A non-numeric gatewayIDCSA throws NumberFormatException, which the catch turns
                // into a null result.
                AbstractEntity entity = gatewayXmlParser.getEntity(Integer.parseInt(gatewayIDCSA));
                // If the config is not a CbipEntity, nothing is thrown and the sequence id stays
                // as the new package has it.
                if (entity instanceof CbipEntity) {
                    CbipEntity cbipEntity = (CbipEntity) entity;
                    CbipEntity.CbipExtendData extendData = (CbipEntity.CbipExtendData) cbipEntity.getExtendData();
                    submit.setSequenceId(Standard_SeqNum.computeSequence(extendData.getClientId()));
                }
            } catch (Exception e) {
                if (log.isErrorEnabled()) {
                    log.error("do with SequenceId error", e);
                }
                return null;
            }
        }
        submit.setMessageFormat((short) s.getMsgFmt());
        submit.setCommandStatus(s.getClientID());
        // The signature is appended directly after the content.
        submit.setContentString(s.getCont() + s.getSign());
        submit.setDestMobile(s.getMobile());
        submit.setLinkID(s.getLinkID());
        submit.setMessagePriority((short) s.getPrior());
        submit.setMessageType((short) s.getMsgType());
        try {
            submit.setProductID(Integer.parseInt(s.getServiceCode()));
        } catch (NumberFormatException e) {
            submit.setProductID(0);
        }
        // Both builders always request report type 1.
        submit.setReportType((short) 1);
        submit.setSendGroupID(s.getSendGroupId());
        submit.setSrcNumber(s.getLongCode());
        return submit;
    }

    private Standard_Submit_MMS toStandardSubmitMMS(Submit s) {
        Standard_Submit_MMS submitMms = new Standard_Submit_MMS();
        // The MMS sequence is taken directly from sysSeq rather than computed from a client id.
        submitMms.setSequenceId(s.getSysSeq());
        submitMms.setMessageFormat((short) s.getMsgFmt());
        submitMms.setCommandStatus(s.getClientID());
        // Each mobile is added on its own. A failed add is logged and the remaining mobiles are
        // still added.
        for (String mobile : s.getMobile()) {
            try {
                submitMms.addDestMobile(mobile);
            } catch (Exception e) {
                if (log.isErrorEnabled()) log.error(e.getMessage() + "destMobile 添加失败!");
            }
        }
        try {
            // The resource id is used as both the resources id and a message content id. A failure
            // is logged and building continues.
            submitMms.setResourcesId(s.getRID());
            submitMms.addMessageContentID(s.getRID());
        } catch (Exception e) {
            if (log.isErrorEnabled()) log.error(e.getMessage() + ";资源Id设置失败!" + s.getRID());
        }
        try {
            submitMms.setSubjectContent(s.getTitle());
        } catch (Exception e) {
            if (log.isErrorEnabled()) log.error(e.getMessage() + ";title设置失败!" + s.getTitle());
        }
        submitMms.setLinkID(s.getLinkID());
        submitMms.setMessagePriority((short) s.getPrior());
        submitMms.setMessageType((short) s.getMsgType());
        try {
            submitMms.setProductID(Integer.parseInt(s.getServiceCode()));
        } catch (NumberFormatException e) {
            submitMms.setProductID(0);
        }
        submitMms.setReportType((short) 1);
        submitMms.setSendGroupID(s.getSendGroupId());
        submitMms.setSrcNumber(s.getLongCode());
        return submitMms;
    }

    public String getGatewayIDCSA() {
        return gatewayIDCSA;
    }

    public void setGatewayIDCSA(String gatewayIDCSA) {
        this.gatewayIDCSA = gatewayIDCSA;
    }

    public GatewayXmlParser getGatewayXmlParser() {
        return gatewayXmlParser;
    }

    public void setGatewayXmlParser(GatewayXmlParser gatewayXmlParser) {
        this.gatewayXmlParser = gatewayXmlParser;
    }
}
