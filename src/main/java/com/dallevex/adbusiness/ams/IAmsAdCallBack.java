package com.dallevex.adbusiness.ams;

import java.util.List;

import app.core.TangramAdController;

/**
 * Desc: 广告的广告展位加载回调.
 */
public interface IAmsAdCallBack {

    /**
     * 加载成功的回调
     */
    void onAMSAdLoad(List<TangramAdController> ads);

    /**
     * 加载失败的回调
     */
    void onError(int code, String message);
}
