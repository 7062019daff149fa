/*
 * Holds one gateway's configuration: operator settings built from the sp number, plus an optional
 * protocol-specific object. Both are set once by a subclass constructor and are not changed
 * afterwards.
 */
package com.altaza.gateway.xmlentity;

/**
 * 一个通道的配置。
 */
public abstract class AbstractEntity {
    private final OperatorConfig operatorConfig;
    private final Object extendData;

    /**
     * The constructor is protected, so each instance comes from a subclass, named or anonymous.
     * spNumber may be empty.
     */
    protected AbstractEntity(String spNumber, Object extendData) {
        this.operatorConfig = new OperatorConfig(spNumber);
        this.extendData = extendData;
    }

    public OperatorConfig getOperatorConfig() {
        return operatorConfig;
    }

    /**
     * The protocol's own settings, or null when it has none.
     */
    public Object getExtendData() {
        return extendData;
    }

    /**
     * 运营商相关的配置。
     */
    public static class OperatorConfig {
        private final String spNumber;

        public OperatorConfig(String spNumber) {
            this.spNumber = spNumber;
        }

        public String getSpNumber() {
            return spNumber;
        }
    }
}
