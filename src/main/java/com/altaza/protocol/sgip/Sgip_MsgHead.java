package com.altaza.protocol.sgip;

import com.altaza.protocol.cmpp20.Cmpp_MsgHead;

/**
 * SGIP 数据包的包头；字节转换方法继承自CMPP 2.0的包头。
 */
public abstract class Sgip_MsgHead extends Cmpp_MsgHead {
}
