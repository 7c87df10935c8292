package com.duowan.kiwi.userinfo.base.api.usererinfo;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.userinfo.base.api.usererinfo.presenter.IGuardInfoPresenter;
import com.duowan.kiwi.userinfo.base.api.usererinfo.view.IGuardInfoView;

import java.lang.ref.WeakReference;

/**
 * 守护信息服务：当前用户对直播间主播的守护等级、类型，以及开通守护的 H5 页面地址。
 */
public interface IGuardInfo {

    IGuardInfoPresenter getGuardInfoPresenter(WeakReference<IGuardInfoView> wr);

    IGuardInfo getNobleInfo();

    /**
     * 查询当前用户对主播 pid 的守护信息，结果写入守护等级和类型。
     */
    void queryGuardInfo(long pid);

    <V> void bindGuardLevel(V v, ViewBinder<V, Integer> vb);

    <V> void unbindGuardLevel(V v);

    <V> void bindGuardType(V v, ViewBinder<V, Integer> vb);

    <V> void unbindGuardType(V v);

    /**
     * -1 表示当前主播没有守护信息。
     */
    int getGuardLevel();

    int getGuardType();

    int getGuardMaxDays();

    String getGuardH5Url();

    /**
     * 直播间内的守护页面地址，带上守护类型、主播 uid 和子频道 id。
     */
    String getGuardH5UrlInLive();

    boolean isShowGuardRankList();
}
