/*
 * Declares the remote calls used for anchor schedules, live summaries, room announcements,
 * auditors, badges, income and user lookups. Each method takes one request object from
 * com.duowan.HUYA and returns an RxJava Observable of the matching response type. The NSApi
 * annotation binds the interface to WupProtocol, and each WupFunc names the servant and function
 * that a call targets. The servants are presenterui, wupui, liveui and PropsUIServer.
 */
package com.dallevex.live.anchor.wup;

import com.duowan.HUYA.AlterAuditorReq;
import com.duowan.HUYA.AlterAuditorRsp;
import com.duowan.HUYA.GetAuditorListReq;
import com.duowan.HUYA.GetAuditorListRsp;
import com.duowan.HUYA.GetLiveHistoryByUidReq;
import com.duowan.HUYA.GetLiveHistoryByUidRsp;
import com.duowan.HUYA.GetLiveSummaryReq;
import com.duowan.HUYA.GetLiveSummaryRsp;
import com.duowan.HUYA.GetPresenterLiveScheduleInfoStatusReq;
import com.duowan.HUYA.GetPresenterLiveScheduleInfoStatusRsp;
import com.duowan.HUYA.GetPresenterLiveScheduleReq;
import com.duowan.HUYA.GetPresenterLiveScheduleRsp;
import com.duowan.HUYA.GetYYUserInfoReq;
import com.duowan.HUYA.GetYYUserInfoRsp;
import com.duowan.HUYA.LiveAnnouncementFetchReq;
import com.duowan.HUYA.LiveAnnouncementFetchRsp;
import com.duowan.HUYA.LiveAnnouncementSettingReq;
import com.duowan.HUYA.LiveAnnouncementSettingRsp;
import com.duowan.HUYA.QueryPresneterLiveIncomeReq;
import com.duowan.HUYA.QueryPresneterLiveIncomeRsp;
import com.duowan.HUYA.SetBadgeVReq;
import com.duowan.HUYA.SetBadgeVRsp;
import com.duowan.HUYA.SetPresenterLiveScheduleReq;
import com.duowan.HUYA.SetPresenterLiveScheduleRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * Callers only hold this interface; nothing here builds requests. Request fields must be filled
 * before a method is invoked.
 */
@NSApi(WupProtocol.class)
public interface IPresenterWup {

    /**
     * Setting and reading the schedule both go to the presenterui servant.
     */
    @WupFunc(servant = "presenterui", value = "setPresenterLiveSchedule")
    Observable<SetPresenterLiveScheduleRsp> setPresenterLiveSchedule(SetPresenterLiveScheduleReq request);

    @WupFunc(servant = "presenterui", value = "getPresenterLiveSchedule")
    Observable<GetPresenterLiveScheduleRsp> getPresenterLiveSchedule(GetPresenterLiveScheduleReq request);

    /**
     * This is the only call on the wupui servant. The other methods use presenterui, liveui or
     * PropsUIServer.
     */
    @WupFunc(servant = "wupui", value = "getLiveSummary")
    Observable<GetLiveSummaryRsp> getLiveSummary(GetLiveSummaryReq request);

    /**
     * Also uses presenterui, but with its own request and response types, separate from the
     * schedule fetch above.
     */
    @WupFunc(servant = "presenterui", value = "getPresenterLiveScheduleInfoStatus")
    Observable<GetPresenterLiveScheduleInfoStatusRsp> getPresenterLiveScheduleInfoStatus(GetPresenterLiveScheduleInfoStatusReq request);

    /**
     * 获取我的房间公告
     * @param request
     */
    @WupFunc(servant = "liveui", value = "getPresenterLiveAnnouncement")
    Observable<LiveAnnouncementFetchRsp> getMyLiveAnnouncement(LiveAnnouncementFetchReq request);


    /**
     * 获取房管列表
     * @param request
     * @return
     */
    @WupFunc(servant = "liveui", value = "getAuditorList")
    Observable<GetAuditorListRsp> getAuditorList(GetAuditorListReq request);



    /**
     * 更新公告
     *
     * @param request
     */
    @WupFunc(servant = "liveui", value = "setPresenterLiveAnnouncement")
    Observable<LiveAnnouncementSettingRsp> setMyLiveAnnouncement(LiveAnnouncementSettingReq request);

    /**
     * 检测公告，分享
     *
     * @param request
     */
    @WupFunc(servant = "presenterui", value = "checkPresenterShareAnnouncement")
    Observable<LiveAnnouncementSettingRsp> checkPresenterShareAnnouncement(LiveAnnouncementSettingReq request);

    /**
     * Goes to liveui like the announcement and auditor calls.
     */
    @WupFunc(servant = "liveui", value = "setBadgeV")
    Observable<SetBadgeVRsp> setBadgeV(SetBadgeVReq request);

    /**
     * The Java method name is alertAuditor while the remote function is alterAuditor. Searches by
     * either name find only one side.
     */
    @WupFunc(servant = "liveui", value = "alterAuditor")
    Observable<AlterAuditorRsp> alertAuditor(AlterAuditorReq request);

    /**
     * 查询主播的财富信息
     *
     * @param request
     * @return
     */
    @WupFunc(servant = "PropsUIServer", value = "queryPresneterLiveIncome")
    Observable<QueryPresneterLiveIncomeRsp> queryPresenterLiveIncome(QueryPresneterLiveIncomeReq request);

    /**
     * A liveui call whose response type is GetLiveHistoryByUidRsp.
     */
    @WupFunc(servant = "liveui", value = "getLiveHistoryByUid")
    Observable<GetLiveHistoryByUidRsp> getLiveHistoryByUid(GetLiveHistoryByUidReq request);

    /**
     * 获取YY信息
     * @param request
     * @return
     */
    @WupFunc(servant = "liveui", value = "getYYUserInfo")
    Observable<GetYYUserInfoRsp> getUserInfoByYY(GetYYUserInfoReq request);
}
