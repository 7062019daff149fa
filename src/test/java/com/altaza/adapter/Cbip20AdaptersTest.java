/*
 * Checks the CBIP 2.0 adapters, whose packets carry content as bytes. Each test converts a packet
 * to its persistent entity and back. The expected bytes are built with the charset the adapter is
 * expected to use: UCS-2 for format 8 and GBK for format 15. The deprecated SMS and MMS adapters
 * are covered alongside the combined adapter that takes both kinds.
 */
package com.altaza.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altaza.adapter.cbip20.CbipDeliverAdapter;
import com.altaza.adapter.cbip20.CbipReportAdapter;
import com.altaza.adapter.cbip20.CbipSubmitAdapter;
import com.altaza.adapter.cbip20.CbipSubmitMmsAdapter;
import com.altaza.adapter.cbip20.CbipSubmitSmsAndMmsAdapter;
import com.altaza.adapter.cbip20.StandardReportRespAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.persist.Report;
import com.altaza.base.persist.Submit;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.cbip20.CbipDeliver;
import com.altaza.protocol.cbip20.CbipReport;
import com.altaza.protocol.cbip20.CbipReportResp;
import com.altaza.protocol.cbip20.CbipSubmit;
import com.altaza.protocol.cbip20.CbipSubmitMms;

import java.nio.charset.Charset;

import org.junit.Test;

/**
 * CBIP 2.0 packets.
 */
@SuppressWarnings("deprecation")
public class Cbip20AdaptersTest {
    /**
     * Expected byte arrays for format 15 and for the custom fields are built with this charset.
     */
    private static final Charset GBK = Charset.forName("GBK");

    @Test
    public void deliverContentDecodedByFormatAndBack() {
        CbipDeliver p = new CbipDeliver();
        p.setSysSeq(11L);
        p.setSrcMobile("13800138000");
        p.setDestNumber("1234");
        p.setMessageFormat((byte) 8);
        p.setGatewayID((byte) 5);
        p.setMessageContent("你好".getBytes(Fixtures.UCS2));
        Deliver d = CbipDeliverAdapter.getInstance().toPersistent(p);
        assertEquals("你好", d.getCont());
        assertEquals(11L, d.getSysSeq());
        assertEquals("13800138000", d.getMobile());
        assertEquals(5, d.getGatewayID());
        // The same packet with format 15 and GBK bytes must decode to the same text, so the
        // adapter picks the charset by format.
        p.setMessageFormat((byte) 15);
        p.setMessageContent("你好".getBytes(GBK));
        assertEquals("你好", CbipDeliverAdapter.getInstance().toPersistent(p).getCont());

        // d comes from the format 8 packet, and its content goes back as UCS-2 bytes; null content
        // gives an empty array, not null.
        CbipDeliver back = CbipDeliverAdapter.getInstance().toProtocol(d);
        assertArrayEquals("你好".getBytes(Fixtures.UCS2), back.getMessageContent());
        assertEquals("1234", back.getDestNumber());
        d.setCont(null);
        assertArrayEquals(new byte[0], CbipDeliverAdapter.getInstance().toProtocol(d).getMessageContent());
    }

    @Test
    public void reportContentIsGbkBothWays() {
        CbipReport p = new CbipReport();
        p.setClientSeq(11L);
        p.setSysSeq(22L);
        p.setDestMobile("13800138000");
        p.setStatus(2);
        p.setErrorCode("UNDELIV");
        p.setPkTotal((byte) 2);
        p.setPkNumber((byte) 1);
        p.setMessageFormat((byte) 15);
        p.setContent("你好".getBytes(GBK));
        p.setCustom("备注".getBytes(GBK));
        // Both the content and the custom field are decoded as GBK, and system sequence 22 becomes
        // the message ID string that the way back parses to 22 again.
        Report r = CbipReportAdapter.getInstance().toPersistent(p);
        assertEquals("你好", r.getCont());
        assertEquals("备注", r.getCustom());
        assertEquals("22", r.getMsgID());
        assertEquals(11L, r.getClientSeq());
        assertEquals(2, r.getReportStatus());
        assertEquals(2, r.getPkTotal());

        CbipReport back = CbipReportAdapter.getInstance().toProtocol(r);
        assertArrayEquals("你好".getBytes(GBK), back.getContent());
        assertArrayEquals("备注".getBytes(GBK), back.getCustom());
        assertEquals(22L, back.getSysSeq());
        assertEquals("UNDELIV", back.getErrorCode());
    }

    private static CbipSubmit sms(int format) {
        CbipSubmit p = new CbipSubmit();
        p.setCommandStatus(300);
        p.setClientSeq(11L);
        p.setSrcNumber("1234");
        p.setMessageFormat((byte) format);
        p.setDestMobile(new String[] {"13800138000", "13900139000"});
        p.setContentString("你好");
        p.setSignString("【签名】");
        p.setCustomString("备注");
        p.setProductID(77);
        return p;
    }

    @Test
    public void deprecatedSmsSubmitToSubmitAndBack() {
        int before = Timestamp.nowLxt();
        Submit s = CbipSubmitAdapter.getInstance().toPersistent(sms(15));
        assertArrayEquals(new String[] {"13800138000", "13900139000"}, s.getMobile());
        assertEquals("你好", s.getCont());
        assertEquals("【签名】", s.getSign());
        assertEquals("备注", s.getCustom());
        assertEquals(300, s.getClientID());
        assertEquals(300, s.getSysSeq() >>> 47);
        // A zero send time is replaced by the time of conversion, so it must fall between the two
        // clock readings taken around the call.
        assertTrue("zero send time is now", s.getSendTime() >= before && s.getSendTime() <= Timestamp.nowLxt());
        // The last argument is a tolerance of 1, so an over time within one second of 86400 after
        // the send time passes.
        assertEquals("zero over time is a day on", 86400, s.getOverTime() - s.getSendTime(), 1);

        CbipSubmit back = CbipSubmitAdapter.getInstance().toProtocol(s);
        assertEquals("13800138000,13900139000", back.getDestMobileAll());
        assertEquals(2, back.getDestMobileCount());
        assertEquals("你好", back.getContentString());
        // Both lengths are byte counts: two characters of content and four of sign, at two bytes
        // each, give 4 and 8.
        assertEquals(4, back.getMessageLength());
        assertEquals(8, back.getSignLen());
        assertEquals("备注", back.getCustomString());
        assertEquals(1, back.getReportType());
        // The over time on the packet is the entity's value passed through
        // Timestamp.toStandardTime.
        assertEquals(Timestamp.toStandardTime(s.getOverTime()), back.getOverTime());
        assertTrue(back.getSequenceId() > 0);
    }

    @Test
    public void format34KeepsTheNumbersAsOne() {
        // Format 34 keeps the whole comma-separated list as one mobile entry with a count of 1
        // instead of splitting it.
        Submit s = CbipSubmitAdapter.getInstance().toPersistent(sms(34));
        assertArrayEquals(new String[] {"13800138000,13900139000"}, s.getMobile());
        assertEquals(1, s.getMobileCount());
    }

    private static CbipSubmitMms mms(int format) {
        CbipSubmitMms p = new CbipSubmitMms();
        p.setCommandStatus(300);
        p.setMessageFormat((byte) format);
        p.addDestMobile("13800138000", "张三");
        p.addDestMobile("13900139000", "李四");
        p.addMessageContentID("RES1");
        p.setSubjectContentString("标题");
        p.setCustom("备注".getBytes(GBK));
        p.setSendTime(1262304000L);   // at or below the cutoff: 0
        return p;
    }

    @Test
    public void deprecatedMmsSubmitToSubmitAndBack() {
        // 0x1e is 30, the group case, and 0x21 is 33, the individual case, which keeps every
        // number and stores 李四, the second recipient's individual content.
        Submit group = CbipSubmitMmsAdapter.getInstance().toPersistent(mms(0x1e));
        assertArrayEquals(new String[] {"13800138000", "13900139000"}, group.getMobile());
        assertEquals("RES1", group.getRID());
        assertEquals("标题", group.getTitle());
        assertEquals("备注", group.getCustom());
        assertEquals(0, group.getSendTime());
        Submit individual = CbipSubmitMmsAdapter.getInstance().toPersistent(mms(0x21));
        assertArrayEquals("every recipient kept", new String[] {"13800138000", "13900139000"}, individual.getMobile());
        assertEquals("李四", individual.getIndividual());

        CbipSubmitMms back = CbipSubmitMmsAdapter.getInstance().toProtocol(group);
        assertEquals(2, back.getDestMobile().size());
        assertEquals("RES1", back.getResourcesId());
        assertArrayEquals("备注".getBytes(GBK), back.getCustom());
        // The way back rebuilds one entry per number, and the second entry carries 李四 again.
        CbipSubmitMms backIndividual = CbipSubmitMmsAdapter.getInstance().toProtocol(individual);
        assertEquals(2, backIndividual.getDestMobile().size());
        assertEquals("李四", backIndividual.getDestMobile().get(1).getIndividualContents());
    }

    @Test
    public void smsAndMmsDispatchByTypeAndFormat() {
        CbipSubmitSmsAndMmsAdapter adapter = CbipSubmitSmsAndMmsAdapter.getInstance();
        Submit sms = adapter.toPersistent(sms(8));
        assertEquals("你好", sms.getCont());
        // An MMS packet takes the MMS conversion, and a packet of neither submit type, such as a
        // deliver, gives null.
        Submit mms = adapter.toPersistent(mms(30));
        assertArrayEquals(new String[] {"13800138000", "13900139000"}, mms.getMobile());
        assertEquals("标题", mms.getTitle());
        assertArrayEquals("format 33 keeps every recipient", mms.getMobile(), adapter.toPersistent(mms(33)).getMobile());
        assertNull(adapter.toPersistent(new CbipDeliver()));

        // System sequence 44 becomes the client sequence, and service code 88 becomes the product
        // ID.
        sms.setSysSeq(44L);
        sms.setServiceCode("88");
        CbipSubmit smsBack = (CbipSubmit) adapter.toProtocol(sms);
        assertArrayEquals("text encoded as UCS-2 for format 8", "你好".getBytes(Fixtures.UCS2), smsBack.getMessageContent());
        assertEquals(44L, smsBack.getClientSeq());
        assertEquals(88, smsBack.getProductID());
        sms.setMsgFmt((byte) 15);
        assertArrayEquals("and GBK for others", "你好".getBytes(GBK), ((CbipSubmit) adapter.toProtocol(sms)).getMessageContent());

        CbipSubmitMms mmsBack = (CbipSubmitMms) adapter.toProtocol(mms);
        assertEquals("标题", mmsBack.getSubjectContentString());
        assertEquals("RES1", mmsBack.getResourcesId());
        // A blank title is sent as the word undefined, and a format other than the SMS and MMS
        // ones gives null.
        mms.setTitle(" ");
        assertEquals("undefined", ((CbipSubmitMms) adapter.toProtocol(mms)).getSubjectContentString());
        mms.setMsgFmt((byte) 99);
        assertNull(adapter.toProtocol(mms));
    }

    @Test
    public void reportResponseKeepsTheTransactionID() {
        CbipReportResp p = new CbipReportResp();
        // The transaction ID is the only field checked and must pass through unchanged.
        p.setTransactionID(123456789L);
        assertEquals(123456789L, StandardReportRespAdapter.getInstance().toPersistent(p).getTransactionID());
    }
}
