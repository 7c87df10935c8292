package com.duowan.kiwi.base.barrage;

/**
 * 弹幕消息相关的组件
 */
public interface IBarrageComponent {

    /**
     * 公屏消息缓存的模块
     */
    IPubCacheModule getCacheModule();

    /**
     * 发送弹幕的模块
     */
    IPubTextModule getPubTextModule();
}
