/*
 * Marks objects that read their configuration through init before they are used.
 */
package com.altaza.base;

/**
 * 需要在使用前读取配置的对象。
 */
public interface IConfigLoad {

    public void init() throws Exception;
}
