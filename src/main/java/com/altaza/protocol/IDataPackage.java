package com.altaza.protocol;

/**
 * 协议数据包的标记接口。
 */
public interface IDataPackage {
}
