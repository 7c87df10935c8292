package com.duowan.kiwi.ranklist.api;

import android.util.Pair;

import com.duowan.HUYA.GetNobleCfgRsp;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.ark.bind.ViewBinder;

/**
 * 同房间VIP列表的接口，包括获取同房间vip个数，获取贵族的项目配置
 */
public interface IVipListModule {
    /**
     * 获取同房间用户数据(DataCenter 里面已经缓存了最近的一次请求的数据，这里直接返回就好了）
     */
    VipBarListRsp getVipBarListRsp();

    /**
     * 请求的注册回调
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindVipBarListRsp(V viewCallback, ViewBinder<V, VipBarListRsp> viewBinder);

    /**
     * 注销请求的回调
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindVipBarListRsp(V viewCallback);

    /**
     * Get vip count, get list count.
     *
     * @return VIP count.
     */
    int getVipCount();

    /**
     * 注册vip变更的回调
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindVipBarCount(V viewCallback, ViewBinder<V, Integer> viewBinder);

    /**
     * 注销vip变更的回调
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindVipBarCount(V viewCallback);

    /**
     * 获取贵族配置的请求回调
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindNobleCfg(V viewCallback, ViewBinder<V, GetNobleCfgRsp> viewBinder);

    /**
     * 获取贵族配置的注销回调
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindNobleCfg(V viewCallback);

    /**
     * 获取贵族信息通过id
     *
     * @param uid user id.
     * @return Pair<Integer, Integer> ，first -- 贵族id，second -- 贵族的属性值
     */
    Pair<Integer, Integer> getNobleLevelAndAttrById(long uid);

    /**
     * 获取贵族等级通过uid
     *
     * @param uid user id
     * @return 贵族等级
     */
    int getNobleLevelById(long uid);

    /**
     * 异步执行显示名字的机制，通过投递消息到消息队列执行
     *
     * @param runnable
     * @param delayMillis
     */
    void postGroupAction(Runnable runnable, long delayMillis);

    /**
     * 异步执行显示名字的消息的取消
     *
     * Remove pending group messages.
     */
    void removePendingGroupAction();

    /**
     * Zero is the level used for a user with no noble level, so test for it before using
     * getNobleLevelById results.
     */
    int INVALID_NOBLE_LEVEL = 0;
}
