/*
 * Business-side share contract. It covers sharing a ShareParam to a platform, fetching and
 * completing common share info with results delivered asynchronously through DataCallback, listing
 * platforms to offer, and keeping the share type chosen for a live room.
 */
package com.duowan.kiwi.base.share.biz.api.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.DoneCommonShareInfoRsp;
import com.duowan.HUYA.GetCommonShareInfoRsp;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.api.model.ShareParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface IShareModule {
    /**
     * 分享
     */
    void shareInfoToPlatform(@NonNull final ShareParam shareParam,
                             final KiwiShareListener listener);

    /**
     * Completion results or errors arrive through dataCallback, not as a return value.
     */
    void doneCommonShareInfo(int uid, int fromTemplate, String from, HashMap<String, String> extra, DataCallback<DoneCommonShareInfoRsp> dataCallback);

    /**
     * 获取通用分享信息
     */
    void getCommonShareInfo(ArrayList<Integer> baseIds, int fromTemplate, String from, DataCallback<GetCommonShareInfoRsp> dataCallback);

    public List<KiwiShareType> getSharePlatforms(boolean appShare, boolean anchorCopyLiveShareLink);

    /**
     * Paired with getShareType4LiveRoom, which reads the type stored here.
     */
    void setShareType4LiveRoom(KiwiShareType type);

    KiwiShareType getShareType4LiveRoom();
}
