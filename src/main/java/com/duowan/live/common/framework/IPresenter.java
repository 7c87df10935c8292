/*
 * Declares the create, destroy, resume and pause callbacks a presenter implements.
 */
package com.duowan.live.common.framework;

/**
 * MVP  P接口
 */
public interface IPresenter {

    public void onCreate();

    public void onDestroy();

    public void onResume();

    public void onPause();
}
