/*
 * Minimal manager contract with one start-live hook; BaseAnchorInfoManager forwards it to the view
 * after a delay.
 */
package com.duowan.live.live.living.anchorinfo.manager;

public interface IBaseAnchorInfoManager {
    void onStartLiveSuccess();
}
