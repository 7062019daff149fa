/*
 * Covers SubmitAdapter and RespAdapter, which show the persistence records Submit and Resp as an
 * ISubmit, and RespAdapter's static conversions between the gateway's Standard_Comm_Submit and
 * Resp. One group of tests checks that cloned() gives a copy wrapping a separate record, so
 * changes to the copy never reach the original. The other takes one gateway submit to a Resp and
 * back through both toStandardCommSubmit and toStandardSubmit, and expects every field to survive.
 */
package com.altaza.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.altaza.adapter.persistent.RespAdapter;
import com.altaza.adapter.persistent.SubmitAdapter;
import com.altaza.base.persist.Resp;
import com.altaza.base.persist.Submit;
import com.altaza.protocol.ISubmit;
import com.altaza.protocol.cbip10.Standard_Comm_Submit;

import org.junit.Test;

/**
 * Records seen as an ISubmit, and a gateway submit to a Resp and back.
 */
public class PersistentAdaptersTest {

    @Test
    public void clonedSubmitIsSeparate() {
        Submit submit = new Submit();
        // A comma-separated mobile string counts as two numbers, and the first is what
        // getDestMobileOne returns.
        submit.setMobile("13800138000,13900139000");
        submit.setCont("hello");
        ISubmit view = new SubmitAdapter(submit);
        ISubmit copy = view.cloned();
        copy.setMobile("10086");
        copy.setContentString("bye");
        assertEquals(2, view.getMobileCount());
        assertEquals("13800138000", view.getDestMobileOne());
        assertEquals("hello", view.getContentString());
        assertEquals("10086", copy.getDestMobileOne());
        // The copy must wrap a different Submit, not a second view of the same record.
        assertNotSame(submit, ((SubmitAdapter) copy).getSubmit());
    }

    /**
     * Every field gets a distinct value so that a swapped field shows up. Format 8 with UCS-2
     * bytes means the conversion must decode the content as UCS-2 to give "你好" back.
     */
    private static Standard_Comm_Submit gatewaySubmit() {
        Standard_Comm_Submit scs = new Standard_Comm_Submit();
        scs.setSrcClientID((short) 300);
        scs.setSequenceId(11L);
        scs.setSrcSequenceId(22L);
        scs.setMessageFormat((short) 8);
        scs.setMessageContent("你好".getBytes(Fixtures.UCS2));
        scs.setFeeType((short) 2);
        scs.setFeeValue((short) 10);
        scs.setDesClientID(5);
        scs.setLinkID("L1");
        scs.setSrcNumber("1234");
        scs.setDestMobile(new String[] {"13800138000", "13900139000"});
        scs.setMessageID("M1");
        scs.setMessageType((short) 2);
        scs.setOperatorID((short) 1);
        return scs;
    }

    @Test
    public void gatewaySubmitToRespAndBack() {
        // 99 is the system sequence and must become sysSeq, while the packet's sequenceId 11
        // becomes clientSeq.
        Resp resp = RespAdapter.toResp(gatewaySubmit(), 99L);
        assertArrayEquals(new String[] {"13800138000", "13900139000"}, resp.getMobile());
        assertEquals("你好", resp.getCont());
        assertEquals(300, resp.getClientID());
        assertEquals(11L, resp.getClientSeq());
        assertEquals("the given system sequence stands", 99L, resp.getSysSeq());
        assertEquals(5, resp.getGatewayID());
        assertEquals(10, resp.getFeeValue());
        assertEquals("M1", resp.getMsgID());
        // Fields are joined by '|' in a fixed order, starting with sysSeq, clientID, clientSeq and
        // gatewayID. Unset fields print as 0 or null, mobiles are comma-joined and content appears
        // decoded, so any change to field order or defaults breaks this string.
        assertEquals("99|300|11|5|1|M1|0|0|8|2|0|2|10|null|0|1234|13800138000,13900139000|L1|0|0|你好",
                resp.toDataString());

        // Both values are set after the conversion, to check that Resp fields absent from the
        // gateway submit still go back to it.
        resp.setRespStatus((byte) 3);
        resp.setServiceCodeID(7);
        for (Standard_Comm_Submit back : new Standard_Comm_Submit[] {
                RespAdapter.toStandardCommSubmit(resp), RespAdapter.toStandardSubmit(resp)}) {
            assertEquals("13800138000,13900139000", back.getDestMobileAll());
            // The decoded text must be encoded again to exactly the bytes that came in.
            assertArrayEquals("你好".getBytes(Fixtures.UCS2), back.getMessageContent());
            // The round trip moves the numbers: sysSeq 99 returns as sequenceId and clientSeq 11
            // as srcSequenceId, where the input had sequenceId 11.
            assertEquals(99L, back.getSequenceId());
            assertEquals(11L, back.getSrcSequenceId());
            assertEquals(300, back.getSrcClientID());
            assertEquals(5, back.getDesClientID());
            assertEquals("M1", back.getMessageID());
            assertEquals(3, back.getResponseStatus());
            assertEquals(7, back.getServiceCodeID());
        }
    }

    @Test
    public void respSeenAsISubmitAndItsCopy() {
        RespAdapter view = new RespAdapter(RespAdapter.toResp(gatewaySubmit(), 99L));
        // "你好" is two characters of two bytes each in UCS-2, so the length counted is 4 bytes, not
        // 2 characters.
        assertEquals(4, view.getContLen());
        assertEquals("13800138000", view.getDestMobileOne());
        // The view's sequence id reads the Resp's sysSeq, 99.
        assertEquals(99L, (long) view.getSequenceId());
        RespAdapter copy = (RespAdapter) view.cloned();
        copy.setMobile("10086");
        copy.setRespStatus((byte) 1);
        assertEquals("13800138000,13900139000", view.getResp().getMobileAll());
        // Setting the copy's respStatus to 1 leaves the original at its default 0.
        assertEquals(0, view.getRespStatus());
        assertEquals("10086", copy.getResp().getMobileAll());
        assertEquals(1, copy.getRespStatus());
        assertEquals("你好", copy.getContentString());
    }
}
