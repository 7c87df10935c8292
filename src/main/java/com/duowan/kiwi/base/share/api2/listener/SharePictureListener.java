package com.duowan.kiwi.base.share.api2.listener;

import android.app.Dialog;
import android.view.View;

import com.duowan.kiwi.base.share.api2.KiwiShareType;

import app.core.KiwiShareParams;

/**
 * 只展示图片的分享面板
 */
public interface SharePictureListener {

    /**
     * 显示的回调，不允许修改里面的view
     *
     * @param dialog   dialog
     * @param rootView content view
     */
    void onShow(final Dialog dialog, final View rootView);

    /**
     * dialog dismiss
     */
    void onDismiss();

    /**
     * 需要分享的平台
     *
     * @param type 分享平台
     */
    void onPlatformSelected(KiwiShareType type, KiwiShareParams params);

    /**
     * 点击了图片内容
     */
    void onContentClick(KiwiShareParams params);
}
