package com.altaza.base;

/**
 * 持久化实体对象的标记接口。
 */
public interface IEntity {
}
