/*
 * Gives top-level access to match community features through getters for each sub-module and UI.
 * It also has request methods that each take a request object and an OnResponseListener, and both
 * of the listener's callbacks carry a fromCache flag.
 */
package com.duowan.kiwi.matchcommunity.api;

import com.duowan.HUYA.GetMomentOriginDataReq;
import com.duowan.HUYA.GetMomentOriginDataRsp;
import com.duowan.HUYA.GetPostMomentExtDataReq;
import com.duowan.HUYA.GetPostMomentExtDataRsp;
import com.duowan.HUYA.GetPostMomentTopicSearchReq;
import com.duowan.HUYA.GetPostMomentTopicSearchRsp;
import com.duowan.HUYAVIDEO.GetMomentPostTemplateConfigReq;
import com.duowan.HUYAVIDEO.GetMomentPostTemplateConfigRsp;
import com.duowan.HUYAVIDEO.GetPCLiveRecordRsp;
import com.dallevex.mtp.data.exception.DataException;

public interface IMatchCommunity {
    /**
     * INVALID_MOMENT_ID and MATCH_TYPE_DEFAULT both equal 0, so an int alone does not show which
     * one is meant.
     */
    public static final int INVALID_MOMENT_ID = 0;
    public static final int MATCH_TYPE_DEFAULT = 0;
    public static final int MATCH_TYPE_HOT_SEARCH = 1;

    void checkLiveRecord(OnResponseListener<GetPCLiveRecordRsp> onResponseListener);

    ICalendar getCalendar();

    ICommunityModule getCommunityModule();

    ICommunityUI getCommunityUI();

    ICommunityVoteModule getCommunityVoteModule();

    IFloatingEntranceModule getFloatingEntranceModule();

    IHuCheSquareModule getHuCheSquareModule();

    ILiveMatchModule getLiveMatchModule();

    ILiveMatchUI getLiveMatchUI();

    IMatchCommunityModule getMatchCommunityModule();

    IMatchCommunityUI getMatchCommunityUI();

    void getMomentOriginData(GetMomentOriginDataReq getMomentOriginDataReq, OnResponseListener<GetMomentOriginDataRsp> onResponseListener);

    void getPostMomentExtData(GetPostMomentExtDataReq getPostMomentExtDataReq, OnResponseListener<GetPostMomentExtDataRsp> onResponseListener);

    /**
     * Overloads getPostMomentExtData by request type, so passing a GetMomentPostTemplateConfigReq
     * picks this form and yields a template config response.
     */
    void getPostMomentExtData(GetMomentPostTemplateConfigReq getMomentPostTemplateConfigReq, OnResponseListener<GetMomentPostTemplateConfigRsp> onResponseListener);

    void getPostMomentTopicSearch(GetPostMomentTopicSearchReq getPostMomentTopicSearchReq, OnResponseListener<GetPostMomentTopicSearchRsp> onResponseListener);

    /**
     * Errors arrive as a DataException, and each callback receives its own fromCache flag.
     */
    public interface OnResponseListener<T> {
        void onError(DataException dataException, boolean fromCache);

        void onResponse(T response, boolean fromCache);
    }
}
