package com.altaza.protocol;

/**
 * 上行短信数据包。
 */
public interface IDeliver extends IDataPackage {
}
