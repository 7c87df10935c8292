package com.duowan.biz.subscribe.impl.myfans;

/**
 * 动态更改配置文件
 *
 */

public interface DynamicConfigInterface {
}
