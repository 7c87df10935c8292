package com.brisaria.social.share.listener;

import com.brisaria.social.share.ShareParams;

/**
 * 一次分享的进度回调
 */
public interface OnShareListener {

    enum ShareErrorType {
        INVALID_PARAMETER,
        NOT_INSTALL,
        UN_SUPPORT_MEDIA_TYPE,
        RUNTIME_ERROE,
        IM_SHARE_FAILED,
        UNKNOWN
    }

    void onStart(ShareParams shareParams);

    void onSuccess(ShareParams shareParams);

    void onFailed(ShareParams shareParams, ShareErrorType type);

    void onCancel(ShareParams shareParams);
}
