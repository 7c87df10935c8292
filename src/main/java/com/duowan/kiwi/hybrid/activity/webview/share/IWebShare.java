package com.duowan.kiwi.hybrid.activity.webview.share;

import android.app.Activity;

/**
 * 分享
 */
public interface IWebShare {
    /**
     * 获取需要分享的url
     * @return 需要分享的url
     */
    String getShareUrl();

    /**
     * 获取要分享的标题
     * @return 分享标题
     */
     String getShareTitle();

    /**
     * 获取基本分享参数
     * @return 基本分享参数
     */
     Object getShareParams();

    /**
     * 设置基本分享参数
     * @param object 基本分享参数
     */
     void setShareParams(Object object);

    /**
     * 获取Activity
     * @return Activity
     */
     Activity getActivity();


    /**
     * 获取traceId
     * @return traceId
     */
     String getTraceId();

    /**
     * 设置是否分享按钮可见
     * @param visible 是否可见
     */
     void setShareBtnVisibility(boolean visible);

}
