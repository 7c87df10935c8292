package com.duowan.live.common.framework;

/**
 * activity/fragment 生命周期回调
 * Activity/fragment, onLifeCycle
 */
public interface ILifeCycle {
    /**
     * Called when the hosting activity or fragment resumes.
     */
    public void onResume();

    public void onPause();
}
