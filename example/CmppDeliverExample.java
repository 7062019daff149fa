import com.altaza.adapter.cmpp20.Cmpp20DeliverAdapter;
import com.altaza.base.persist.Deliver;
import com.altaza.gateway.parse.GatewayXmlParser;
import com.altaza.protocol.cmpp20.Cmpp_Deliver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * A caller's part: configure a CMPP 2.0 deliver adapter from the sample gateway configuration,
 * convert the second part of a long UCS-2 message and print the Deliver that comes out.
 */
public class CmppDeliverExample {

    public static void main(String[] args) throws Exception {
        Charset ucs2 = Charset.forName("iso-10646-ucs-2");
        Cmpp20DeliverAdapter adapter = new Cmpp20DeliverAdapter();
        try (InputStream xml = CmppDeliverExample.class.getResourceAsStream("/gateway.xml")) {
            adapter.setGatewayid((byte) 5);
            adapter.setGatewayXmlParser(new GatewayXmlParser(xml));
            adapter.init();
        }

        // What the CMPP decoder gives for a format 8 part: the UCS-2 decoding of header and text.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(new byte[] {0x05, 0x00, 0x03, (byte) 0xA8, 0x02, 0x02});
        bytes.write("明天见".getBytes(ucs2));
        Cmpp_Deliver packet = new Cmpp_Deliver();
        packet.setMsgId("6170102030405060");
        packet.setDest_Id("106551234");
        packet.setSrc_Terminal_Id("13800138000");
        packet.setService_Id("HELP");
        packet.setTP_udhi(1);
        packet.setMsg_Fmt(8);
        packet.setMessageContent(new String(bytes.toByteArray(), ucs2));
        packet.setMessageLength(bytes.size());

        Deliver deliver = adapter.toPersistent(packet);
        System.out.println("gatewayID=" + deliver.getGatewayID() + " sysSeq=" + deliver.getSysSeq()
                + " msgID=" + deliver.getMsgID() + " mobile=" + deliver.getMobile()
                + " longCode=" + deliver.getLongCode() + " serviceCode=" + deliver.getServiceCode()
                + " msgFormt=" + deliver.getMsgFormt() + " cont=" + deliver.getCont());
    }
}
