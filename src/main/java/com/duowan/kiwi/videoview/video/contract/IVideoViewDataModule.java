/*
 * Looks up author info for a uid and hands the result to a DataCallback instead of returning it.
 */
package com.duowan.kiwi.videoview.video.contract;

import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;

public interface IVideoViewDataModule {
    void getAnchorInfo(long uid, DataCallback<VideoAuthorInfo> callback);
}
