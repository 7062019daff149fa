/*
 * Gateway configuration for the cbip protocol. Its extend data is always a CbipExtendData carrying
 * the client id, so callers can cast getExtendData to that type.
 */
package com.altaza.gateway.xmlentity;

/**
 * CBIP通道的配置，其扩展数据为CbipExtendData。
 */
public class CbipEntity extends AbstractEntity {

    public CbipEntity(String spNumber, int clientId) {
        super(spNumber, new CbipExtendData(clientId));
    }

    /**
     * CBIP通道的扩展配置。
     */
    public static class CbipExtendData {
        private final int clientId;

        public CbipExtendData(int clientId) {
            this.clientId = clientId;
        }

        public int getClientId() {
            return clientId;
        }
    }
}
