/*
 * Contract for building share parameters for a live room or a video, handed back through a
 * callback rather than returned, and for choosing which share platforms to list.
 */
package com.duowan.kiwi.base.share.biz.service;

import androidx.annotation.NonNull;

import com.duowan.kiwi.base.share.api2.KiwiShareType;

import java.util.List;

import app.core.KiwiShareParams;

public interface IKiwiShareInfoService {

    void getShareParams4Live(KiwiShareType shareType, long presenterUid, boolean isLandScape, ShareParamsCallback callback);

    void getShareParams4Video(KiwiShareType shareType, long vid, ShareParamsCallback callback);

    interface ShareParamsCallback {
        void onComplete(@NonNull KiwiShareParams shareParams);
    }

    /**
     * Annotated non-null, so callers may expect an empty list rather than null.
     */
    @NonNull
    List<KiwiShareType> getSharePlatforms(boolean needQQShare, boolean isVideo);

}
