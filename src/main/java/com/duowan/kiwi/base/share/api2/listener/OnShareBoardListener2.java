package com.duowan.kiwi.base.share.api2.listener;

import android.app.Dialog;
import android.view.View;

import com.duowan.kiwi.base.share.api2.KiwiShareType;

/**
 * Unlike SharePictureListener, platform selection here carries no KiwiShareParams and there is no
 * content click callback.
 */
public interface OnShareBoardListener2 {
    /**
     * 显示的回调，不允许修改里面的view
     *
     * @param dialog   dialog
     * @param rootView content view
     */
    default void onShow(final Dialog dialog, final View rootView) {
    }

    /**
     * dialog dismiss
     */
    void onDismiss();

    /**
     * 需要分享的平台
     *
     * @param type 分享平台
     */
    void onPlatformSelected(KiwiShareType type);
}
