package com.duowan.live.speed.presenter;

import com.duowan.HUYA.BandWidthMsg;

/**
 * 测速面板：收到测速服务器地址（失败时为 null）
 */
public interface ISpeedView {

    void onSpeedCallback(BandWidthMsg msg);
}
