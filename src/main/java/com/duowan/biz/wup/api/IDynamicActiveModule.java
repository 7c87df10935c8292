package com.duowan.biz.wup.api;

/**
 * 动态配置协议模块
 */
public interface IDynamicActiveModule {
}
