package com.altaza.protocol;

/**
 * 状态报告数据包。
 */
public interface IReport extends IDataPackage {
}
