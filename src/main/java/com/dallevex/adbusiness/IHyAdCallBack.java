package com.dallevex.adbusiness;

import app.core.ActionParam;

/**
 * Receives ad click events from the ad layer.
 */
public interface IHyAdCallBack {
    /**
     * 点击回调事件
     *
     * @param qua              广告qua
     * @param actionParam      广告actionParam
     * @param feedAdController 触发点击的广告实例
     */
    void clickCallback(String qua, ActionParam actionParam, Object feedAdController);

}
