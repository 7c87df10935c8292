package com.duowan.kiwi.gangup.interfaces.presenter;

/**
 * 开黑交互
 */
public interface IGangUpPresenter {

    /**
     * 启动
     */
    void start();

    /**
     * 关闭
     */
    void stop();
}
