/*
 * Parses the gateway configuration once, in the constructor, and keeps one entity per gateway id
 * in a map that getEntity reads. Gateways whose protocol is cbip, in any letter case, become
 * CbipEntity with their clientId. All other gateways get a plain entity with no protocol settings.
 */
package com.altaza.gateway.parse;

import com.altaza.gateway.xmlentity.AbstractEntity;
import com.altaza.gateway.xmlentity.CbipEntity;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the gateway configuration XML: one {@code <gateway>} element per gateway, with its id, its
 * spNumber (may be empty) and, for protocol="cbip", its clientId.
 */
public class GatewayXmlParser implements IGatewayXmlParser {
    private final Map<Integer, AbstractEntity> entities = new HashMap<Integer, AbstractEntity>();

    public GatewayXmlParser(InputStream xml) throws Exception {
        NodeList gateways = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml)
                .getElementsByTagName("gateway");
        for (int i = 0; i < gateways.getLength(); i++) {
            Element gateway = (Element) gateways.item(i);
            // A missing or non-numeric id makes parseInt throw, so the constructor fails. A
            // repeated id replaces the earlier entry.
            int id = Integer.parseInt(gateway.getAttribute("id"));
            String spNumber = gateway.getAttribute("spNumber");
            if ("cbip".equalsIgnoreCase(gateway.getAttribute("protocol"))) {
                entities.put(id, new CbipEntity(spNumber, Integer.parseInt(gateway.getAttribute("clientId"))));
            } else {
                entities.put(id, new AbstractEntity(spNumber, null) {});
            }
        }
    }

    @Override
    public AbstractEntity getEntity(int id) {
        return entities.get(id);
    }
}
