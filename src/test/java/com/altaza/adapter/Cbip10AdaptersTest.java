/*
 * Checks the CBIP 1.0 and CSA adapters by converting a protocol packet to its persistent entity
 * and then, after changing some fields, back again, asserting where each field lands. Every
 * adapter is a shared singleton from getInstance, so a setting made in one test, such as a gateway
 * or client ID, stays set for later tests. The test that sets the gateway parser and the CSA
 * gateway ID resets both in a finally block.
 */
package com.altaza.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.altaza.adapter.cbip10.StandardDeliverAdapter;
import com.altaza.adapter.cbip10.StandardReportAdapter;
import com.altaza.adapter.cbip10.StandardSubmitAdapter;
import com.altaza.adapter.csa.StandardInnerReportAdapter;
import com.altaza.adapter.csa.StandardReportOldAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.persist.Report;
import com.altaza.base.persist.Submit;
import com.altaza.protocol.cbip10.MMS_Individual;
import com.altaza.protocol.cbip10.Standard_Deliver;
import com.altaza.protocol.cbip10.Standard_Inner_Report;
import com.altaza.protocol.cbip10.Standard_Report;
import com.altaza.protocol.cbip10.Standard_Report_Old;
import com.altaza.protocol.cbip10.Standard_Submit;
import com.altaza.protocol.cbip10.Standard_Submit_MMS;

import java.util.List;

import org.junit.Test;

/**
 * CBIP 1.0 packets and the CSA reports.
 */
public class Cbip10AdaptersTest {

    @Test
    public void deliverToDeliverAndBack() {
        StandardDeliverAdapter adapter = StandardDeliverAdapter.getInstance();
        adapter.setGatewayID((byte) 5);
        adapter.setClientID(300);
        Standard_Deliver p = new Standard_Deliver();
        p.setSrcMobile("13800138000");
        p.setDestNumber("1234");
        p.setMessageFormat((short) 8);
        p.setContentString("你好");
        p.setLinkID("L1");
        p.setOperatorID((short) 1);
        p.setProductID(77);
        p.setMessageType((short) 2);
        p.setCityID((short) 10);
        p.setProvinceID((short) 20);
        Deliver d = adapter.toPersistent(p);
        assertEquals("你好", d.getCont());
        assertEquals("13800138000", d.getMobile());
        assertEquals("1234", d.getLongCode());
        assertEquals(5, d.getGatewayID());
        assertEquals(8, d.getMsgFormt());
        assertEquals(10, d.getCityID());
        assertEquals(20, d.getProvinceID());
        // The client ID is packed into the top bits of the system sequence: 300 needs nine bits,
        // so an unsigned shift by 47 reads back 300.
        assertEquals(300, d.getSysSeq() >>> 47);

        // Everything before LSFLAG goes back into the content and everything after it into the
        // reserve field, so this splits into hello and A8,02,01.
        d.setCont("helloLSFLAGA8,02,01");
        d.setClientID((short) 9);
        // The sequence for the way back uses the entity's client ID, 9 here, not the 300 set on
        // the adapter above.
        Standard_Deliver back = adapter.toProtocol(d);
        assertEquals("hello", back.getContentString());
        assertEquals("A8,02,01", back.getReserve());
        assertEquals("13800138000", back.getSrcMobile());
        assertEquals("1234", back.getDestNumber());
        assertEquals(77, back.getProductID());
        assertEquals(9, back.getSequenceId() >>> 47);
    }

    @Test
    public void deliverBackWithoutMarkerOrWithBlankText() {
        // Without the marker the content is kept whole, while blank or null content becomes an
        // empty string rather than null.
        Deliver d = new Deliver();
        d.setCont("hello");
        assertEquals("hello", StandardDeliverAdapter.getInstance().toProtocol(d).getContentString());
        d.setCont("  ");
        assertEquals("", StandardDeliverAdapter.getInstance().toProtocol(d).getContentString());
        d.setCont(null);
        assertEquals("", StandardDeliverAdapter.getInstance().toProtocol(d).getContentString());
    }

    @Test
    public void reportToReportAndBack() {
        StandardReportAdapter adapter = StandardReportAdapter.getInstance();
        adapter.setGatewayid((byte) 5);
        Standard_Report p = new Standard_Report();
        p.setSequenceId(11L);
        p.setSrcSequenceId(22L);
        p.setDestMobile("13800138000");
        p.setState((short) 2);
        p.setErrorCode("UNDELIV");
        p.setPkNumber((short) 3);
        // The packet's sequence becomes the client sequence, and its source sequence, 22, becomes
        // the message ID as a string.
        Report r = adapter.toPersistent(p);
        assertEquals(11L, r.getClientSeq());
        assertEquals("22", r.getMsgID());
        assertEquals(5, r.getGatewayID());
        assertEquals("13800138000", r.getMobile());
        assertEquals(2, r.getReportStatus());
        assertEquals("UNDELIV", r.getErrorCode());
        assertEquals(3, r.getPkNumber());

        r.setSysSeq(33L);
        r.setMsgfmt((byte) 8);
        // On the way back the system sequence fills the source sequence, and the entity's message
        // format, 8, comes back as the command status.
        Standard_Report back = adapter.toProtocol(r);
        assertEquals(11L, back.getSequenceId());
        assertEquals(33L, back.getSrcSequenceId());
        assertEquals(8, back.getCommandStatus());
        assertEquals("13800138000", back.getDestMobile());
        assertEquals(2, back.getState());
        assertEquals("UNDELIV", back.getErrorCode());
    }

    /**
     * SMS submit fixture with two recipients; its command status of 300 is what the adapter stores
     * as the client ID.
     */
    private static Standard_Submit sms() {
        Standard_Submit p = new Standard_Submit();
        p.setSequenceId(11L);
        p.setCommandStatus(300);
        p.setMessagePriority((short) 1);
        p.setProductID(77);
        p.setMessageFormat((short) 8);
        p.setMessageType((short) 2);
        p.setReportType((short) 0);
        p.setLinkID("L1");
        p.setDestMobile(new String[] {"13800138000", "13900139000"});
        p.setSrcNumber("1234");
        p.setContentString("你好");
        p.setReserve("R");
        return p;
    }

    @Test
    public void smsSubmitToSubmitAndBack() {
        StandardSubmitAdapter adapter = StandardSubmitAdapter.getInstance();
        Submit s = adapter.toPersistent(sms());
        assertEquals(300, s.getClientID());
        assertEquals(11L, s.getClientSeq());
        assertEquals(1, s.getPrior());
        assertArrayEquals(new String[] {"13800138000", "13900139000"}, s.getMobile());
        assertEquals("你好", s.getCont());
        assertEquals("R", s.getCustom());
        // The fixture sets no over time, and the stored one is a day after the receive time, 86400
        // seconds.
        assertEquals(86400, s.getOverTime() - s.getRecvTime());

        // On the way back the sign is appended to the content, and the service code string becomes
        // the numeric product ID 88.
        s.setSign("【签名】");
        s.setServiceCode("88");
        Standard_Submit back = (Standard_Submit) adapter.toProtocol(s);
        assertEquals("你好【签名】", back.getContentString());
        assertEquals("13800138000,13900139000", back.getDestMobileAll());
        assertEquals(1, back.getMessagePriority());
        assertEquals(88, back.getProductID());
        // Report type comes back as 1 from the entity, not as the fixture's 0.
        assertEquals(1, back.getReportType());
        assertEquals(300, back.getCommandStatus());
        assertEquals(300, back.getSequenceId() >>> 47);
    }

    @Test
    public void mmsSubmitGroupAndIndividualToSubmitAndBack() {
        StandardSubmitAdapter adapter = StandardSubmitAdapter.getInstance();
        // Format 30 is the group MMS case: product ID 77 is stored as the service code string and
        // parsed back, and system sequence 44 becomes the packet sequence.
        Standard_Submit_MMS group = new Standard_Submit_MMS();
        group.setMessageFormat((short) 30);
        group.setCommandStatus(300);
        group.addDestMobile("13800138000");
        group.addDestMobile("13900139000");
        group.setResourcesId("RES1");
        group.setSubjectContent("标题");
        group.setProductID(77);
        group.setMessagePriority((short) 2);
        Submit s = adapter.toPersistent(group);
        assertArrayEquals(new String[] {"13800138000", "13900139000"}, s.getMobile());
        assertEquals("RES1", s.getRID());
        assertEquals("标题", s.getTitle());
        assertEquals("77", s.getServiceCode());

        s.setSysSeq(44L);
        Standard_Submit_MMS back = (Standard_Submit_MMS) adapter.toProtocol(s);
        assertEquals(44L, back.getSequenceId());
        assertEquals(2, back.getDestMobile().size());
        assertEquals("13900139000", back.getDestMobile().get(1).getMobile());
        assertEquals("RES1", back.getResourcesId());
        // The resource ID is also put back as the single entry of the message content list.
        assertEquals(List.of("RES1"), back.getMessageContent());
        assertEquals("标题", back.getSubjectContent());
        assertEquals(77, back.getProductID());
        assertEquals(2, back.getMessagePriority());

        // Format 33 is the individual case: every recipient's number is kept and one individual
        // content is stored; both recipients carry the same text here, so the assertion cannot
        // show which one is used.
        Standard_Submit_MMS individual = new Standard_Submit_MMS();
        individual.setMessageFormat((short) 33);
        individual.getDestMobile().add(new MMS_Individual("13800138000", "张三"));
        individual.getDestMobile().add(new MMS_Individual("13900139000", "张三"));
        Submit one = adapter.toPersistent(individual);
        assertArrayEquals("every recipient kept", new String[] {"13800138000", "13900139000"}, one.getMobile());
        assertEquals("张三", one.getIndividual());
    }

    @Test
    public void smsSequenceFromTheGatewayClientIdOrNullWhenAnIdCannotBeHeld() throws Exception {
        StandardSubmitAdapter adapter = StandardSubmitAdapter.getInstance();
        Submit s = adapter.toPersistent(sms());
        adapter.setGatewayXmlParser(Fixtures.parser());
        adapter.setGatewayIDCSA("7");
        try {
            // With the gateway parser and a CSA gateway ID of 7 set, the high bits of the sequence
            // still read 300.
            assertEquals(300, adapter.toProtocol(s).getSequenceId() >>> 47);
        } finally {
            // Restoring both settings keeps the shared singleton from carrying this configuration
            // into other tests.
            adapter.setGatewayIDCSA("");
            adapter.setGatewayXmlParser(null);
        }
        // A negative client ID makes toProtocol return null instead of a packet.
        s.setClientID((short) -1);
        assertNull("a sequence of a negative id is refused", adapter.toProtocol(s));
    }

    @Test
    public void formatNeitherSmsNorMmsGivesNull() {
        Submit s = new Submit();
        // Format 99 is neither the SMS case nor the MMS case, so no packet is built.
        s.setMsgFmt((byte) 99);
        assertNull(StandardSubmitAdapter.getInstance().toProtocol(s));
    }

    @Test
    public void innerReportToReportAndBack() {
        StandardInnerReportAdapter adapter = StandardInnerReportAdapter.getInstance();
        adapter.setGatewayid((byte) 5);
        Standard_Inner_Report p = new Standard_Inner_Report();
        p.setSequenceId(11L);
        p.setDestMobile("13800138000");
        p.setState((short) 0);
        p.setErrorCode("DELIVRD");
        Report r = adapter.toPersistent(p);
        // The inner report's sequence 11 becomes the message ID, the client sequence stays 0, and
        // the report counts as a single part, one of one.
        assertEquals("11", r.getMsgID());
        assertEquals(0L, r.getClientSeq());
        assertEquals(5, r.getGatewayID());
        assertEquals(1, r.getPkTotal());
        assertEquals(1, r.getPkNumber());
        assertEquals("DELIVRD", r.getErrorCode());

        r.setClientID((short) 300);
        r.setClientSeq(22L);
        // The receive time is held in seconds on the entity and in milliseconds on the packet:
        // 1262304000 times 1000 is 1262304000000.
        r.setReportRecvTime(1262304000);
        r.setSendCount(3);
        Standard_Inner_Report back = adapter.toProtocol(r);
        // The entity's client ID becomes the destination client, and the adapter's gateway ID 5
        // becomes the source client.
        assertEquals(300, back.getDesClientID());
        assertEquals(5, back.getSrcClientID());
        assertEquals(22L, back.getSequenceId());
        assertEquals("11", back.getMessageID());
        assertEquals(1262304000000L, back.getReceiveTime());
        assertEquals(3, back.getSendCount());
        assertEquals("13800138000", back.getDestMobile());
    }

    @Test
    public void oldReportToReportAndBack() {
        StandardReportOldAdapter adapter = StandardReportOldAdapter.getInstance();
        adapter.setGatewayid((byte) 5);
        Standard_Report_Old p = new Standard_Report_Old();
        p.setSequenceId(11L);
        p.setDestMobile("13800138000");
        p.setState((short) 2);
        p.setErrorCode("UNDELIV");
        Report r = adapter.toPersistent(p);
        assertEquals("11", r.getMsgID());
        assertEquals(5, r.getGatewayID());
        // Unlike the inner report, the old report leaves the part total at 0.
        assertEquals(0, r.getPkTotal());
        assertEquals(2, r.getReportStatus());

        r.setClientSeq(22L);
        Standard_Report_Old back = adapter.toProtocol(r);
        assertEquals(22L, back.getSequenceId());
        assertEquals("13800138000", back.getDestMobile());
        assertEquals(2, back.getState());
        assertEquals("UNDELIV", back.getErrorCode());
    }
}
