/*
 * Contract for a live list card that can host a preview player. It supplies whom to stream, where
 * to attach the view, visibility and position, weight, extra data and debug display.
 */
package com.duowan.kiwi.list.api;

import android.view.ViewGroup;

import app.core.VodDefinitionInfo;

/**
 * 可以用于直播项卡片预览的接口
 */
public interface IPreviewLineItem {

    /**
     * These interface fields are implicitly public static final and are shared by every
     * implementer.
     */
    int INVALID_WEIGHT_VALUE = 0;
    float TOTAL_SHOW_RATIO = 0.8F;
    float NEED_RELEASE_RATIO = 0.5F;

    /**
     * 主播uid
     */
    long getPresenterUid();

    /**
     * 用于拉流
     */
    VodDefinitionInfo getPreviewUrl();

    /**
     * 预览播放器所在的parentView
     */
    ViewGroup getPreviewParentView();

    /**
     * 当视频列表卡Item在屏幕中占比超过一定比例时，是否开启预览
     */
    boolean isPreviewTotalShow();

    /**
     * 当前列表卡展示的位置
     */
    int getPreviewLineItemPos();

    /**
     * 预览区域的最大权重
     */
    int getPreviewMaxWeight();

    /**
     * 额外参数
     */
    Object getPreviewParam();

    void updateDebugShow(boolean isShow);

    void updateDebugPreviewView(String message);

}
