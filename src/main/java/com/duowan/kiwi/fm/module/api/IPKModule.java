/*
 * Contract for running and observing team battles (PK), both normal and virtual. It covers start,
 * stop and add-time commands, info requests and privilege checks. Each bind method has a matching
 * unBind that takes the same key object.
 */
package com.duowan.kiwi.fm.module.api;

import com.duowan.HUYA.MFVirtualPKInfo;
import com.duowan.HUYA.MakeFriendsPKInfo;
import com.duowan.ark.bind.ViewBinder;

public interface IPKModule {


    void init();

    void unInit();

    /**
     * 开始PK
     * @param duration PK时长
     */
    void startPKMode(int duration);

    /**
     * 结束PK
     */
    void stopPKMode();

    /**
     * 请求PK信息
     */
    void requestPKInfo();

    /**
     * 当前是否有PK权限
     */
    boolean hasPkPrivilege();

    /**
     * 是否正在虚拟pk中
     */
    boolean inVirtualPK();

    <V> void bindHasPKPrivilege(V v, ViewBinder<V, Boolean> viewBinder);

    <V> void bindHasVirtualPKPrivilege(V v, ViewBinder<V, Boolean> viewBinder);

    /**
     * Returns the current info snapshot, whereas bindPKInfo delivers each update to a keyed
     * observer.
     */
    MakeFriendsPKInfo getPKInfo();

    <V> void bindPKInfo(V v, ViewBinder<V, MakeFriendsPKInfo> viewBinder);

    void addPKDuration(int duration);

    void addVirtualPKDuration(int duration);

    void requestVirtualPKInfo();

    void stopVirtualPKMode();

    <V> void bindVirtualPKInfo(V v, ViewBinder<V, MFVirtualPKInfo> viewBinder);

    <V> void unBindVirtualPKInfo(V v);

    <V> void unBindPKInfo(V v);

    <V> void unBindHasPKPrivilege(V v);

    <V> void unBindHasVirtualPKPrivilege(V v);

    void resetPKInfo();
}
