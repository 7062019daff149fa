/*
 * Runs a format 8 long-message part through each of the five deliver adapters, CMPP 2.0, CMPP 3.0,
 * EMPP, SGIP and SMGP. It checks the fields they share and the ones each protocol maps in its own
 * way. Each protocol is wrapped as a Protocol lambda around a newly built and initialised adapter,
 * so one loop can feed the same headers, formats and lengths to all of them.
 */
package com.altaza.adapter;

import static com.altaza.adapter.Fixtures.latin;
import static com.altaza.adapter.Fixtures.ucs2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altaza.adapter.cmpp20.Cmpp20DeliverAdapter;
import com.altaza.adapter.cmpp30.Cmpp30DeliverAdapter;
import com.altaza.adapter.empp.EmppDeliverAdapter;
import com.altaza.adapter.sgip.SgipDeliverAdapter;
import com.altaza.adapter.smgp.SmgpDeliverAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.util.Timestamp;
import com.altaza.protocol.empp.Empp_Deliver;
import com.altaza.protocol.sgip.Sgip_Deliver;
import com.altaza.protocol.smgp.Smgp_Deliver;

import org.junit.Test;

/**
 * The deliver adapters that unpack long-message headers.
 */
public class DeliverAdaptersTest {
    /**
     * The test expects this six-byte header to yield the marker A8,02,01 from its last three
     * bytes.
     */
    private static final int[] H050003 = {0x05, 0x00, 0x03, 0xA8, 0x02, 0x01};
    /**
     * The test expects this seven-byte header to yield 1234,03,02: the two bytes after the first
     * three joined as one field, then the last two.
     */
    private static final int[] H060804 = {0x06, 0x08, 0x04, 0x12, 0x34, 0x03, 0x02};

    interface Protocol {
        /**
         * Builds a protocol's deliver packet from the given header flag, format, content and byte
         * length, with fixed numbers and IDs, and returns what the adapter makes of it.
         */
        Deliver convert(int udhi, int fmt, String content, int length);
    }

    /**
     * Sets gateway ID 5 and the gateway parser, then calls init only after both are set; each call
     * configures a new adapter rather than a shared one.
     */
    private static <A extends AbstractAdapter<?, Deliver>> A configured(A adapter) throws Exception {
        adapter.setGatewayid((byte) 5);
        adapter.setGatewayXmlParser(Fixtures.parser());
        adapter.init();
        return adapter;
    }

    private static Protocol cmpp20() throws Exception {
        Cmpp20DeliverAdapter adapter = configured(new Cmpp20DeliverAdapter());
        return (udhi, fmt, content, length) -> {
            com.altaza.protocol.cmpp20.Cmpp_Deliver p = new com.altaza.protocol.cmpp20.Cmpp_Deliver();
            p.setMsgId("M1");
            p.setDest_Id("106551234");
            p.setSrc_Terminal_Id("13800138000");
            p.setService_Id("HELP");
            p.setLinkId("L1");
            p.setTP_udhi(udhi);
            p.setMsg_Fmt(fmt);
            p.setMessageContent(content);
            p.setMessageLength(length);
            return adapter.toPersistent(p);
        };
    }

    private static Protocol cmpp30() throws Exception {
        Cmpp30DeliverAdapter adapter = configured(new Cmpp30DeliverAdapter());
        return (udhi, fmt, content, length) -> {
            com.altaza.protocol.cmpp30.Cmpp_Deliver p = new com.altaza.protocol.cmpp30.Cmpp_Deliver();
            p.setMsgId("M1");
            p.setDest_Id("106551234");
            p.setSrc_Terminal_Id("13800138000");
            p.setService_Id("HELP");
            p.setLinkId("L1");
            p.setTP_udhi(udhi);
            p.setMsg_Fmt(fmt);
            p.setMessageContent(content);
            p.setMessageLength(length);
            return adapter.toPersistent(p);
        };
    }

    private static Protocol empp() throws Exception {
        EmppDeliverAdapter adapter = configured(new EmppDeliverAdapter());
        return (udhi, fmt, content, length) -> {
            Empp_Deliver p = new Empp_Deliver();
            p.setMsgId("M1");
            p.setDest_Id("106551234");
            p.setSrc_Terminal_Id("13800138000");
            p.setService_Id("HELP");
            p.setLinkId("L1");
            p.setTP_udhi(udhi);
            p.setMsg_Fmt(fmt);
            p.setMessageContent(content);
            p.setMessageLength(length);
            return adapter.toPersistent(p);
        };
    }

    private static Protocol sgip() throws Exception {
        SgipDeliverAdapter adapter = configured(new SgipDeliverAdapter());
        return (udhi, fmt, content, length) -> {
            Sgip_Deliver p = new Sgip_Deliver();
            p.setSpNumber("106551234");
            p.setUserNumber("13800138000");
            p.setReserve("L1");
            p.setTPudhi(udhi);
            p.setMessageCoding(fmt);
            p.setMessageContent(content);
            p.setMessageLength(length);
            return adapter.toPersistent(p);
        };
    }

    private static Protocol smgp() throws Exception {
        SmgpDeliverAdapter adapter = configured(new SmgpDeliverAdapter());
        return (udhi, fmt, content, length) -> {
            Smgp_Deliver p = new Smgp_Deliver();
            p.setMsgID("M1");
            p.setDestTermID("106551234");
            p.setSrcTermID("13800138000");
            p.setLinkID("L1");
            p.setTP_udhi(udhi);
            p.setMsgFormat(fmt);
            p.setMsgContent(content);
            p.setMsgLength(length);
            return adapter.toPersistent(p);
        };
    }

    /** A format 8 part of a long message, checked field by field. */
    private static Deliver longUcs2Part(Protocol protocol, int operatorID, int msgFormt) {
        int before = Timestamp.nowLxt();
        // Length 10 is the six header bytes plus two UCS-2 characters of two bytes each;
        // destination 106551234 is expected to come out as long code 1234.
        Deliver d = protocol.convert(1, 8, ucs2(H050003, "你好"), 10);
        assertEquals("你好LSFLAGA8,02,01", d.getCont());
        assertEquals("1234", d.getLongCode());
        assertEquals("13800138000", d.getMobile());
        assertEquals("L1", d.getLinkID());
        assertEquals(5, d.getGatewayID());
        assertEquals(operatorID, d.getOperatorID());
        assertEquals(msgFormt, d.getMsgFormt());
        // The receive time is stamped at conversion, so it must lie between the clock readings
        // taken around the call.
        assertTrue(d.getRecvTime() >= before && d.getRecvTime() <= Timestamp.nowLxt());
        return d;
    }

    private static void cmppFields(Deliver d) {
        assertEquals("M1", d.getMsgID());
        assertEquals("HELP", d.getServiceCode());
        assertEquals(5, d.getSysSeq() >>> 47);   // the sequence is made from the channel id
    }

    @Test
    public void cmpp20Deliver() throws Exception {
        cmppFields(longUcs2Part(cmpp20(), 1, 8));
    }

    @Test
    public void cmpp30Deliver() throws Exception {
        cmppFields(longUcs2Part(cmpp30(), 1, 8));
    }

    @Test
    public void emppDeliverStoresFormat8As15() throws Exception {
        // EMPP stores a format 8 message as format 15, whereas both CMPP adapters keep 8.
        cmppFields(longUcs2Part(empp(), 1, 15));
    }

    @Test
    public void sgipDeliverUsesTheSysSeqAsMsgID() throws Exception {
        // The SGIP packet carries no message ID or service ID here: the message ID is the system
        // sequence as a string, the service code is empty, and SGIP's operator ID is 2.
        Deliver d = longUcs2Part(sgip(), 2, 8);
        assertEquals(String.valueOf(d.getSysSeq()), d.getMsgID());
        assertEquals("", d.getServiceCode());
    }

    @Test
    public void smgpDeliver() throws Exception {
        // SMGP has operator ID 3 and, like EMPP, stores format 8 as 15.
        Deliver d = longUcs2Part(smgp(), 3, 15);
        assertEquals("M1", d.getMsgID());
    }

    /**
     * For every protocol: both headers in format 0, the marker only for a recognised header, and
     * the format that a format 0 message is stored with.
     */
    @Test
    public void longMessageHeadersAndFormats() throws Exception {
        Protocol[] protocols = {cmpp20(), cmpp30(), empp(), sgip(), smgp()};
        // The format each protocol stores a format 0 message with, in the order of the array
        // above: CMPP and SMGP store 15, while EMPP and SGIP keep 0.
        int[] storedFormat0 = {15, 15, 0, 0, 15};
        for (int i = 0; i < protocols.length; i++) {
            Protocol p = protocols[i];
            // Length 11 is the six header bytes plus the five characters of hello.
            Deliver d = p.convert(1, 0, latin(H050003, "hello"), 11);
            assertEquals("helloLSFLAGA8,02,01", d.getCont());
            assertEquals(storedFormat0[i], d.getMsgFormt());
            // Length 10 is the seven header bytes plus three characters.
            assertEquals("abcLSFLAG1234,03,02", p.convert(1, 0, latin(H060804, "abc"), 10).getCont());
            // An empty header with the flag set adds no marker, and length 4 covers just the two
            // UCS-2 characters.
            assertEquals("no known header: no marker", "你好", p.convert(1, 8, ucs2(new int[0], "你好"), 4).getCont());
            String raw = latin(H050003, "hello");
            // With the flag at 0 the header bytes are not parsed, and the whole string, header
            // included, is stored.
            assertEquals("TP_udhi 0: stored as received", raw, p.convert(0, 0, raw, 11).getCont());
        }
    }
}
