/*
 * Checks how SmgpDeliverAdapter, once init has read a channel's spNumber from gateways.xml, turns
 * a deliver's destination into the long code that toPersistent records. Each test builds an
 * adapter from node and channel ids, sends a minimal Smgp_Deliver through toPersistent and
 * compares getLongCode. The cases cover a matching prefix, a padded node and channel id, no match,
 * an exact match, null, an empty spNumber, a missing parser and an unknown channel.
 */
package com.altaza.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.altaza.adapter.smgp.SmgpDeliverAdapter;
import com.altaza.protocol.smgp.Smgp_Deliver;

import org.junit.Test;

/**
 * AbstractAdapter.init reads the channel's spNumber through GatewayXmlParser, and
 * getDestNumber cuts it from the destination.
 */
public class GatewayConfigTest {

    /**
     * Node id, channel id and parser are all set before init, since init looks the channel up with
     * them; Fixtures.parser() reads a fresh parser on each call.
     */
    private static SmgpDeliverAdapter adapter(int node, int channel) throws Exception {
        SmgpDeliverAdapter adapter = new SmgpDeliverAdapter();
        adapter.setNodeGatewayID(node);
        adapter.setGatewayid((byte) channel);
        adapter.setGatewayXmlParser(Fixtures.parser());
        adapter.init();
        return adapter;
    }

    private static String longCode(SmgpDeliverAdapter adapter, String dest) {
        Smgp_Deliver packet = new Smgp_Deliver();
        packet.setDestTermID(dest);
        packet.setMsgContent("hi");
        return adapter.toPersistent(packet).getLongCode();
    }

    @Test
    public void channelSpNumberIsCutFromTheDestination() throws Exception {
        // With spNumber "10655" for channel 5, "106551234" minus that prefix leaves "1234".
        assertEquals("1234", longCode(adapter(0, 5), "106551234"));
    }

    @Test
    public void nodeIdIsJoinedWithTheChannelIdPaddedToTwoDigits() throws Exception {
        // The joined id selects another configured entry, whose spNumber must be "1065512" to
        // leave "9999".
        assertEquals("9999", longCode(adapter(12, 5), "10655129999"));    // "12" + "05"
        assertEquals("0001", longCode(adapter(12, 15), "10655150001"));   // "12" + "15"
    }

    @Test
    public void prefixIsCutOnlyWhereItMatches() throws Exception {
        SmgpDeliverAdapter adapter = adapter(0, 5);
        assertEquals("106991234", longCode(adapter, "106991234"));
        // A destination equal to the spNumber gives an empty string, not null.
        assertEquals("", longCode(adapter, "10655"));
        assertNull(longCode(adapter, null));
        // Cutting an empty prefix leaves the destination whole.
        assertEquals("106551234", longCode(adapter(0, 9), "106551234"));   // empty spNumber
    }

    @Test
    public void withoutParserInitReturnsAndNumbersStayAsSet() throws Exception {
        SmgpDeliverAdapter adapter = new SmgpDeliverAdapter();
        // Without a parser, init returns early, so nothing is cut.
        adapter.init();
        assertEquals("106551234", longCode(adapter, "106551234"));
        adapter.setSpNumber("10655");
        // Init runs again with no parser, and the number set by hand stays in place and is cut.
        adapter.init();
        assertEquals("1234", longCode(adapter, "106551234"));
    }

    @Test
    public void unknownGatewayIdIsRethrown() throws Exception {
        try {
            // Channel 42 is absent from gateways.xml, so the lookup in init fails.
            adapter(0, 42);
            fail("init accepted a gateway id that the configuration does not hold");
        } catch (NullPointerException expected) {
            // logged with the channel id, then rethrown
        }
    }
}
