/*
 * Declares the network calls behind the detail video page. Each request method returns void and
 * hands its response to a DataCallback typed to the matching response class. isNeedLoadMore is the
 * only method that returns a value directly. The video-based calls take plain ids, while the album
 * and interaction-tree calls take request objects built by the caller.
 */
package com.duowan.kiwi.videopage.api;

import com.duowan.HUYA.GetDetailVideoListRsp;
import com.duowan.HUYA.GetMomentBatchByVidRsp;
import com.duowan.HUYA.GetVideoAlbumListReq;
import com.duowan.HUYA.GetVideoAlbumListRsp;
import com.duowan.HUYA.GetVideoMomInteractTreeReq;
import com.duowan.HUYA.GetVideoMomInteractTreeRsp;
import com.duowan.HUYA.GetVideoPlayPageDataRsp;
import com.duowan.HUYA.GetVideoViewLimitInfoRsp;
import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.biz.util.callback.DataCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * Api for detail video page
 */
public interface IDetailVideoApiService {

    /**
     * get detail video list
     */
    void getDetailVideoList(final long aVideoId, final long aActorId, final byte [] aVideoCursor, final DataCallback<GetDetailVideoListRsp> fetchDataCallback);

    /**
     * get moment info, default is not loop mode
     */
    @Deprecated
    void getMomentContent(final long aVideoId, final long aMomentId, final DataCallback<MomentInfo> fetchDataCallback);

    /**
     * Takes the same two ids as the deprecated getMomentContent, but the callback receives the
     * whole MomentContentRsp rather than only a MomentInfo.
     */
    void getMomentContentNew(final long aVideoId, final long aMomentId, final DataCallback<MomentContentRsp> fetchDataCallback);

    /**
     * get the moment info
     *
     * @param isLoopMode, need loop mode
     */
    @Deprecated
    void getMomentContent(final long aVideoId, final long aMomentId, final boolean isLoopMode, final DataCallback<MomentInfo> fetchDataCallback);

    /**
     * Counterpart of the deprecated loop-mode getMomentContent that delivers a MomentContentRsp
     * through the callback.
     */
    void getMomentContentNew(final long aVideoId, final long aMomentId, final boolean isLoopMode, final DataCallback<MomentContentRsp> callback);

    /**
     * whether more items need to be loaded
     */
    boolean isNeedLoadMore();

    /**
     * Asks about viewing limits for a single video id, and the result comes back only through the
     * callback.
     */
    void getVideoLimitInfo(long vid, DataCallback<GetVideoViewLimitInfoRsp> callback);

    void getVideoAlbumList(GetVideoAlbumListReq req, DataCallback<GetVideoAlbumListRsp> callback);

    /**
     * Unlike the id-based calls, this method and getVideoAlbumList take a request object, so the
     * caller sets the request fields.
     */
    void getVideoMomInteractTree(GetVideoMomInteractTreeReq req, DataCallback<GetVideoMomInteractTreeRsp> callback);

    /**
     * This is the shortest of three overloads: the longer ones add a reportList and then a
     * businessInfo map, and every overload ends with the callback.
     */
    void getVideoPlayPageData(final long aVideoId, final long aActorId, final long aMomentId, final String traceId, final DataCallback<GetVideoPlayPageDataRsp> resultDataCallback);

    void getVideoPlayPageData(final long aVideoId, final long aActorId, final long aMomentId, final String traceId, final ArrayList<Integer> reportList, final DataCallback<GetVideoPlayPageDataRsp> resultDataCallback);

    void getVideoPlayPageData(final long aVideoId, final long aActorId, final long aMomentId, final String traceId, final ArrayList<Integer> reportList, final Map<String, String> businessInfo, final DataCallback<GetVideoPlayPageDataRsp> resultDataCallback);

    /**
     * Batch lookup that takes a list of video ids in one call and answers with a single
     * GetMomentBatchByVidRsp.
     */
    void getMomentBatchByVid(ArrayList<Long> vid, final DataCallback<GetMomentBatchByVidRsp> resultDataCallback);
}
