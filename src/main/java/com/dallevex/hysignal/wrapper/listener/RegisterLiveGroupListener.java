/*
 * Listener with separate success and failure callbacks for joining a group and for subscribing to
 * its password.
 */
package com.dallevex.hysignal.wrapper.listener;

public interface RegisterLiveGroupListener {
    /**
     * 注册群组成功
     */
    void onJoinSucceed();

    /**
     * 注册群组失败
     */
    void onJoinFailed();

    /**
     * 订阅群密码成功
     */
    void onJoinPasswordSucceed();

    /**
     * 订阅群密码失败
     */
    void onJoinPasswordFailed();
}
