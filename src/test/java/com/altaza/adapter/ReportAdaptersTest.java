/*
 * Tests the report adapters of CMPP 2.0, CMPP 3.0, EMPP, SGIP and SMGP, which each turn a status
 * report packet into a Report with message id, mobile, gateway id, a report status and an error
 * code. The three factory methods wrap a configured adapter in a Function from stat text to
 * Report, so one loop runs the same cases over each of them. The SMGP adapters build the error
 * code from a stat cut to five characters plus the filtered err, and TSmgpReportAdapter reads the
 * mobile from DestTermID. The last test covers TSmgpDeliverAdapter, which keeps content as
 * received and takes the long code as in GatewayConfigTest.
 */
package com.altaza.adapter;

import static org.junit.Assert.assertEquals;

import com.altaza.adapter.cmpp20.Cmpp20ReportAdapter;
import com.altaza.adapter.cmpp30.Cmpp30ReportAdapter;
import com.altaza.adapter.empp.EmppReportAdapter;
import com.altaza.adapter.sgip.SgipReportAdapter;
import com.altaza.adapter.smgp.SmgpReportAdapter;
import com.altaza.adapter.smgp.TSmgpDeliverAdapter;
import com.altaza.adapter.smgp.TSmgpReportAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.base.persist.Report;
import com.altaza.protocol.empp.Empp_Deliver;
import com.altaza.protocol.sgip.Sgip_Report;
import com.altaza.protocol.smgp.Smgp_Deliver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Function;

import org.junit.Test;

/**
 * Status reports of CMPP, EMPP, SGIP and SMGP, and the SMGP
 * deliver that keeps its content as received.
 */
public class ReportAdaptersTest {

    /**
     * Each call makes one adapter with gateway id 5, and the returned lambda reuses it for every
     * stat. The packet class is written in full because the cmpp20 and cmpp30 packages both have a
     * Cmpp_Deliver.
     */
    private static Function<String, Report> cmpp20() {
        Cmpp20ReportAdapter adapter = new Cmpp20ReportAdapter();
        adapter.setGatewayid((byte) 5);
        return stat -> {
            com.altaza.protocol.cmpp20.Cmpp_Deliver p = new com.altaza.protocol.cmpp20.Cmpp_Deliver();
            p.setSourceMsgId("M1");
            p.setDest_terminal_Id("13800138000");
            p.setStat(stat);
            return adapter.toPersistent(p);
        };
    }

    /**
     * The same as cmpp20(), with the CMPP 3.0 adapter and packet.
     */
    private static Function<String, Report> cmpp30() {
        Cmpp30ReportAdapter adapter = new Cmpp30ReportAdapter();
        adapter.setGatewayid((byte) 5);
        return stat -> {
            com.altaza.protocol.cmpp30.Cmpp_Deliver p = new com.altaza.protocol.cmpp30.Cmpp_Deliver();
            p.setSourceMsgId("M1");
            p.setDest_terminal_Id("13800138000");
            p.setStat(stat);
            return adapter.toPersistent(p);
        };
    }

    /**
     * The same pattern for EMPP, whose packet has the same setters as the CMPP ones.
     */
    private static Function<String, Report> empp() {
        EmppReportAdapter adapter = new EmppReportAdapter();
        adapter.setGatewayid((byte) 5);
        return stat -> {
            Empp_Deliver p = new Empp_Deliver();
            p.setSourceMsgId("M1");
            p.setDest_terminal_Id("13800138000");
            p.setStat(stat);
            return adapter.toPersistent(p);
        };
    }

    /**
     * The gateway id checked here is the 5 given to setGatewayid, not anything in the packet.
     */
    private static void assertReport(Report r, int status, String errorCode) {
        assertEquals("M1", r.getMsgID());
        assertEquals("13800138000", r.getMobile());
        assertEquals(5, r.getGatewayID());
        assertEquals(status, r.getReportStatus());
        assertEquals(errorCode, r.getErrorCode());
    }

    @Test
    public void cmpp20Report() {
        assertReport(cmpp20().apply("DELIVRD"), 0, "DELIVRD");
    }

    @Test
    public void cmpp30Report() {
        assertReport(cmpp30().apply("DELIVRD"), 0, "DELIVRD");
    }

    @Test
    public void emppReport() {
        assertReport(empp().apply("DELIVRD"), 0, "DELIVRD");
    }

    @Test
    public void delivrdInAnyCaseIsDeliveredAndEveryOtherStatIs2() {
        // "delivrd" in lower case must still count as delivered (0), while the error code keeps
        // the stat as sent. Any other stat gives status 2.
        for (Function<String, Report> adapter : java.util.List.of(cmpp20(), cmpp30(), empp())) {
            assertReport(adapter.apply("delivrd"), 0, "delivrd");
            assertReport(adapter.apply("UNDELIV"), 2, "UNDELIV");
        }
    }

    @Test
    public void sgipReportKeepsTheErrorCodeAsText() {
        SgipReportAdapter adapter = new SgipReportAdapter();
        adapter.setGatewayid((byte) 5);
        Sgip_Report p = new Sgip_Report();
        p.setMsgID("M1");
        p.setUserNumber("13800138000");
        // SGIP carries a numeric state and error code. The state becomes the report status as it
        // is, and 46 becomes the text "46".
        p.setState(2);
        p.setErrorCode(46);
        Report r = adapter.toPersistent(p);
        assertEquals("M1", r.getMsgID());
        assertEquals("13800138000", r.getMobile());
        // For SGIP the adapter's id 5 lands in clientID, which is why this test doesn't use
        // assertReport.
        assertEquals(5, r.getClientID());
        assertEquals(2, r.getReportStatus());
        assertEquals("46", r.getErrorCode());
    }

    /**
     * SrcTermID and DestTermID get different numbers, so each test shows which one an adapter
     * takes as the mobile. SmgpReportAdapter takes SrcTermID.
     */
    private static Smgp_Deliver smgpReport(String stat, String err) {
        Smgp_Deliver p = new Smgp_Deliver();
        p.setSourceMsgID("M1");
        p.setSrcTermID("13800138000");
        p.setDestTermID("13900139000");
        p.setStat(stat);
        p.setErr(err);
        return p;
    }

    @Test
    public void smgpReportCutsTheStatAndAddsTheFilteredErr() {
        SmgpReportAdapter adapter = new SmgpReportAdapter();
        adapter.setGatewayid((byte) 5);
        Report r = adapter.toPersistent(smgpReport("DELIVRD", "000"));
        // For DELIVRD the expected code is the full stat alone, with no err added.
        assertReport(r, 0, "DELIVRD");
        // "UNDELIV" is cut to "UNDEL", and filterString turns " 012\0\0" into "012", giving
        // "UNDEL012".
        assertEquals("UNDEL012", adapter.toPersistent(smgpReport("UNDELIV", " 012\0\0")).getErrorCode());
        // A stat shorter than five characters with a null err gives status 2 and an empty error
        // code.
        Report shortStat = adapter.toPersistent(smgpReport("ERR", null));
        assertEquals(2, shortStat.getReportStatus());
        assertEquals("", shortStat.getErrorCode());
    }

    @Test
    public void tSmgpReportTakesTheMobileFromDestTermID() {
        TSmgpReportAdapter adapter = new TSmgpReportAdapter();
        adapter.setGatewayid((byte) 5);
        Report r = adapter.toPersistent(smgpReport("EXPIRED", "\0"));
        assertEquals("13900139000", r.getMobile());
        assertEquals(2, r.getReportStatus());
        // "EXPIRED" is cut to "EXPIR", and an err of only NUL filters to an empty string, so
        // nothing is added.
        assertEquals("EXPIR", r.getErrorCode());
    }

    @Test
    public void tSmgpDeliverKeepsTheContentAndTheLast11Digits() throws Exception {
        TSmgpDeliverAdapter adapter = new TSmgpDeliverAdapter();
        adapter.setGatewayid((byte) 5);
        // The parser and init are needed here because the long code is cut from the destination
        // with the configured spNumber.
        adapter.setGatewayXmlParser(Fixtures.parser());
        adapter.init();
        Smgp_Deliver p = new Smgp_Deliver();
        p.setMsgID("M1");
        p.setDestTermID("106551234");
        p.setSrcTermID("=8613800138000");
        p.setTP_udhi(1);
        // Six header bytes come before the text with TP_udhi set. The Deliver must keep the whole
        // content unchanged, header included.
        p.setMsgContent(Fixtures.latin(new int[] {0x05, 0x00, 0x03, 0x0A, 0x02, 0x01}, "hello"));
        Deliver d = adapter.toPersistent(p);
        assertEquals(p.getMsgContent(), d.getCont());
        // "=8613800138000" is cut to its last 11 digits.
        assertEquals("13800138000", d.getMobile());
        assertEquals("1234", d.getLongCode());
        assertEquals(15, d.getMsgFormt());
        p.setSrcTermID("10086");
        // A number shorter than 11 digits is kept whole.
        assertEquals("10086", adapter.toPersistent(p).getMobile());

        // System.out is swapped to capture what main prints, and the finally block restores it so
        // later tests print normally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            TSmgpDeliverAdapter.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Trimming drops the line end, so main must print exactly this one number.
        assertEquals("13800000000", printed.toString().trim());
    }
}
