/*
 * Contract a web login page implements so login-state changes can refresh or close it.
 */
package com.duowan.kiwi.hybrid.activity.webview.login;

public interface IWebLogin {

    /**
     * 结束
     */
    void finish();

    /**
     * 刷新
     */
    void refresh();

    /**
     * 是否登陆状态变更时需要刷新
     */
    boolean needRefreshOnLoginChanged();

}
