package com.altaza.adapter;

import com.altaza.base.IEntity;
import com.altaza.protocol.IDataPackage;

/**
 * 协议解析适配器的接口
 */
public interface IProtocolAdapter <P1 extends IDataPackage, P2 extends IEntity> {

    /**
     * 把协议转换为Entity【持久化实体对象】
     * @param p 传输的协议， 如CMPPSubmitReqMessage
     * @return 持久化的实体对象Submit
     */
    public P2 toPersistent(P1 p);


    /**
     * 把Entity转换为需要的协议
     */
    public P1 toProtocol(P2 p);

}
