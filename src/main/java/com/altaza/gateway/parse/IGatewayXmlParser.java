package com.altaza.gateway.parse;

import com.altaza.gateway.xmlentity.AbstractEntity;

/**
 * 通道配置接口。
 */
public interface IGatewayXmlParser {

    /**
     * @return the configuration of gateway id, or null when there is none
     */
    public AbstractEntity getEntity(int id);
}
