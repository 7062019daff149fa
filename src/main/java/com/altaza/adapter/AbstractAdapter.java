/*
 * Converts between protocol packages and persisted entities, and holds the state shared by the
 * concrete adapters. Before use, set the gateway id, an optional node gateway id and a gateway
 * config parser, then call init(). init() uses these to look up the gateway's config and load
 * spNumber. Subclasses call getDestNumber to strip that spNumber prefix from destination numbers.
 */
package com.altaza.adapter;

import com.altaza.base.IConfigLoad;
import com.altaza.base.IEntity;
import com.altaza.gateway.parse.IGatewayXmlParser;
import com.altaza.gateway.xmlentity.AbstractEntity;
import com.altaza.protocol.IDataPackage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 协议适配器的父类。
 */
public abstract class AbstractAdapter <P1 extends IDataPackage, P2 extends IEntity> implements IProtocolAdapter<P1, P2>, IConfigLoad {

    /**
     * Built from the runtime class, so log lines carry the concrete subclass name rather than
     * AbstractAdapter.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());   // 日志产生器
    private String spNumber;                                        // 用于截取目标号码的前缀
    /**
     * Protected so subclasses can read it; init() uses it to build the config lookup key.
     */
    protected byte gatewayid;                                       // 通道ID
    /**
     * Zero means no node id is set, so init() looks up the config by the plain gateway id.
     */
    private int nodeGatewayID = 0;                                  // 节点ID，与通道ID拼接后用于查找通道配置
    private IGatewayXmlParser gatewayXmlParser;                     // 通道配置接口

    /**
     * 从当前通道的配置中读取spNumber。
     * 配置了nodeGatewayID时，用nodeGatewayID与补足两位的通道ID拼接出的ID查找通道配置，否则直接用通道ID查找。
     */
    public void init() throws Exception {
        // Any exception from the lookup or from reading the operator config is logged with the
        // gateway id and rethrown, so a failed init() reaches the caller.
        try {
	        	AbstractEntity entity = null;
	        	String id = "";
	        	// 检查是否配置通道配置的类
	        if (getGatewayXmlParser() == null) {
	            if (logger.isErrorEnabled()) {
	                logger.error("initialize AbstractAdapter error! gatewayXmlParser is null.");
	            }
	            // Without a parser, init() logs and returns normally and spNumber keeps whatever
	            // value it already had.
	            return;
	        }
	        // 如果配置了nodeGatewayID
	        if (getNodeGatewayID() != 0) {
	        		// 通道ID补足两位后拼接在nodeGatewayID之后
	        		if (gatewayid < 10) {
	        			// Single-digit ids are zero-padded, e.g. node 12 with gateway 5 gives
	        			// "1205", and node 12 with gateway 15 gives "1215".
	        			id = String.valueOf(getNodeGatewayID()) + "0" + String.valueOf(gatewayid);
	        		} else {
	        			id = String.valueOf(getNodeGatewayID()) + String.valueOf(gatewayid);
	        		}
	            // A key too long for an int makes parseInt throw NumberFormatException, which the
	            // catch below logs and rethrows.
	            entity = gatewayXmlParser.getEntity(Integer.parseInt(id));
	        } else {
	        		entity = gatewayXmlParser.getEntity(gatewayid);
	        }
            // 该spNumber可以为空，用于截取目标号码
            this.spNumber = entity.getOperatorConfig().getSpNumber();
        } catch (Exception e) {
            if(logger.isErrorEnabled()){
                logger.error("[Gatewayid:"+ gatewayid +"]"+ e.getMessage());
            }
            throw e;
        }
    }

    /**
     * 设置通道ID
     * @param gatewayid
     */
    public void setGatewayid(byte gatewayid){
        this.gatewayid = gatewayid;
    }

    public int getNodeGatewayID() {
		return nodeGatewayID;
	}

	public void setNodeGatewayID(int nodeGatewayID) {
		this.nodeGatewayID = nodeGatewayID;
	}

	/**
     * 设置sp号码
     * @param spNumber
     */
    public void setSpNumber(String spNumber) {
        this.spNumber = spNumber;
    }

	/**
	 * Removes a leading spNumber, e.g. spNumber "1065" and dest "10651234" give "1234". A null
	 * dest is returned as null. A null spNumber, or a dest without that prefix, is returned
	 * unchanged. A dest equal to spNumber gives "".
	 */
	protected String getDestNumber(String dest_Id) {
		String strDestNumber = dest_Id;
		if (dest_Id != null) {
			int index = -1;
			if (spNumber != null && dest_Id.startsWith(spNumber)) {
				index = spNumber.length();
			}
			if (index > -1 && index <= dest_Id.length()) {
				strDestNumber = dest_Id.substring(index);
			}
		}
		return strDestNumber;
	}

	public void setGatewayXmlParser(IGatewayXmlParser gatewayXmlParser) {
		this.gatewayXmlParser = gatewayXmlParser;
	}

	public IGatewayXmlParser getGatewayXmlParser() {
		return gatewayXmlParser;
	}
}
