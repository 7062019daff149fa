package com.altaza.protocol.smgp;

import com.altaza.protocol.cmpp20.Cmpp_MsgHead;

/**
 * SMGP 数据包的包头；字节转换方法继承自CMPP 2.0的包头。
 */
public abstract class Smgp_MsgHead extends Cmpp_MsgHead {
}
