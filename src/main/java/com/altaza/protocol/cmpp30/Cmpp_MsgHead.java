package com.altaza.protocol.cmpp30;

/**
 * CMPP 3.0 数据包的包头；字节转换方法继承自CMPP 2.0的包头。
 */
public abstract class Cmpp_MsgHead extends com.altaza.protocol.cmpp20.Cmpp_MsgHead {
}
