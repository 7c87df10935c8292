package com.duowan.kiwi.ranklist.presenter;

/**
 * 榜单页的 presenter：页面可见时 register 并 queryRank，离开时 unregister
 */
public interface IRankPresenter {

    void register();

    void unregister();

    void queryRank();
}
