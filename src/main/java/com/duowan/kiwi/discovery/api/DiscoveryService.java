/*
 * Bridges discovery-page requests to remote WUP calls and returns results either through a
 * DataCallback or through events posted with ArkUtils.send. Most public methods subclass a WUP
 * function anonymously, override onResponse and onError to call super first and then forward, and
 * run it with a chosen CacheType. Every DataCallback error is reported as code 0 with an empty
 * message, keeping only the from-cache flag. getSecondDiscoveryList is event driven: it fetches
 * discovery data, picks the section whose id matches the request and converts its items through
 * parseSecondData and toDiscoveryInfos. The only shared state is the two constants.
 */
package com.duowan.kiwi.discovery.api;

import android.support.annotation.NonNull;

import com.duowan.HUYA.DiscoverGameSchedule;
import com.duowan.HUYA.GetDiscoverHeadRsp;
import com.duowan.HUYA.GetDiscoverHotPageRsp;
import com.duowan.HUYA.GetDiscoverSeasonListRsp;
import com.duowan.HUYA.GetLeagueMatchClassifyRsp;
import com.duowan.HUYA.GetRoomSeasonListRsp;
import com.duowan.HUYA.GetShenJTHotVideoListRsp;
import com.duowan.HUYA.GetShenJTRecVideoListRsp;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.MDiscoveryDataRsp;
import com.duowan.HUYA.MDiscoveryGroup;
import com.duowan.HUYA.MDiscoveryItem;
import com.duowan.HUYA.MDiscoverySection;
import com.duowan.HUYA.PresenterActivityEx;
import com.duowan.HUYA.PresenterActivityReq;
import com.duowan.HUYA.PresenterActivityRsp;
import com.duowan.HUYA.RecVideoGroup;
import com.duowan.HUYA.SubscribeUpcommingEventRsp;
import com.duowan.HUYA.VideoExtInfo;
import com.duowan.HUYA.VideoInfo;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.http.v2.CacheType;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.discovery.page.DiscoveryInterface;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.list.vo.ListVideoVO;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.duowan.biz.util.callback.CallbackError;
import common.DiscoverWupFunction;
import com.duowan.ark.ArkUtils;
import app.core.EventHandler;
import app.core.ListUtils;
import common.PresenterWupFunction;
import common.RoomEvents;
import app.core.ServiceCenter2;
import common.UiWupFunction;

public class DiscoveryService extends AbsXService implements IFindModule {
    private static final String TAG = "DiscoveryService";
    /**
     * Public so other code can compare against it; toDiscoveryInfos stamps it as the type of every
     * converted item.
     */
    public static final String BANNER_TYPE = "banner";

    @Override
    public void getDiscoverSeasonList(long lAppId, int iRefreshId, int iPageSize, boolean bGame, DataCallback<GetDiscoverSeasonListRsp> callBack) {
        // Runs with CacheThenNet, and isFromCache is forwarded unchanged so the caller can tell a
        // cached result from a network one.
        new DiscoverWupFunction.GetDiscoverSeasonList(lAppId, iRefreshId, iPageSize, bGame) {
            @Override
            public void onResponse(GetDiscoverSeasonListRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                callBack.onResponseInner(response, isFromCache);
                KLog.info(TAG, "getDiscoverSeasonList==" + response.toString());
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                KLog.info(TAG, "getDiscoverSeasonList==" + exception.toString());
                // The DataException is only logged; the callback gets code 0 and an empty message,
                // so callers cannot tell failures apart.
                callBack.onErrorInner(0, "", isFromCache);
            }
        }.execute(CacheType.CacheThenNet);
    }

    @Override
    public void getRoomSeasonList(long appId, int refreshId, int pageSize, boolean autoAttach, long gameId, DataCallback<GetRoomSeasonListRsp> callBack) {
        // Unlike the season list above, this request runs NetOnly, so the result is never served
        // from cache.
        new DiscoverWupFunction.GetRoomSeasonList(appId, refreshId, pageSize, autoAttach, gameId) {

            @Override
            public void onResponse(GetRoomSeasonListRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                callBack.onResponseInner(rsp, isFromCache);
                KLog.info(TAG, "getRoomSeasonList==" + rsp.toString());
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info(TAG, "getRoomSeasonList==" + e.toString());
                callBack.onErrorInner(0, "", isFromCache);
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void getDiscoverHotPage() {
        // Has no callback: success and failure both go out as a DiscoverHotPageResult event, with
        // the response and true on success, or null and false on error.
        new DiscoverWupFunction.GetDiscoverHotPage() {
            @Override
            public void onResponse(GetDiscoverHotPageRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                ArkUtils.send(new RoomEvents.DiscoverHotPageResult(response, true));
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                ArkUtils.send(new RoomEvents.DiscoverHotPageResult(null, false));
            }
        }.execute(CacheType.CacheThenNet);
    }

    @Override
    public void getLeagueMatchClassify(final DataCallback<GetLeagueMatchClassifyRsp> callBack) {
        // These overrides lack @Override but match the onResponse and onError signatures used
        // elsewhere, so they replace the base behaviour the same way.
        new DiscoverWupFunction.GetLeagueMatchClassify() {
            public void onResponse(GetLeagueMatchClassifyRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                callBack.onResponseInner(response, isFromCache);
            }

            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                callBack.onErrorInner(0, "", isFromCache);
            }
        }.execute(CacheType.NetFirst);
    }

    @Override
    public void getDiscoverHead(DataCallback<GetDiscoverHeadRsp> callBack) {
        new DiscoverWupFunction.GetDiscoverHead() {
            public void onResponse(GetDiscoverHeadRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.debug(TAG, "getDiscoverHead ===" + response.toString());
                callBack.onResponseInner(response, isFromCache);
            }

            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                KLog.debug(TAG, "getDiscoverHead ===" + exception.toString());
                callBack.onErrorInner(0, "", isFromCache);
            }
        }.execute(CacheType.NetFirst);
    }

    @Override
    public void getTopVideoList(DataCallback<GetTopVideoListRsp> callBack) {
        // Delegates to the moment module with zero counters and a null argument instead of issuing
        // its own WUP call, then adapts that module's callback to the caller's.
        ServiceCenter2.getService(IMomentModule.class).getAggTopVideoList(0, 0, 0L, null, new DataCallback<GetTopVideoListRsp>() {
            @Override
            protected void onResponse(GetTopVideoListRsp getTopVideoListRsp, Object o) {
                // The second argument from the moment module's callback is forwarded as-is in the
                // cache-flag position.
                callBack.onResponseInner(getTopVideoListRsp, o);

            }

            @Override
            public void onError(@NonNull CallbackError error) {
                // Only isFromCache survives from the CallbackError; its other details are not
                // passed on.
                callBack.onErrorInner(0, "", error.isFromCache());
            }
        });
    }

    /**
     * Flattens every recommended group into one list in group order, pairing each video with its
     * extra info when the response carries any.
     */
    private List<ListVideoVO> convertRecVideoList(GetShenJTRecVideoListRsp rsp) {
        List<RecVideoGroup> rspData = new ArrayList<>();
        ListUtils.addAll(rspData, rsp.getRecVideoGroups());
        List<ListVideoVO> data = new ArrayList<>();

        for (RecVideoGroup group : rspData) {
            for (VideoInfo videoInfo : group.getVideoInfos()) {
                VideoExtInfo extInfo = findVideoExtInfo(rsp.mVideoExtInfo, videoInfo);
                if (extInfo == null) {
                    ListUtils.add(data, new ListVideoVO(videoInfo, true));
                } else {
                    // With extra info the VO also carries the user relation and favourite state;
                    // without it the short constructor is used.
                    ListUtils.add(data, new ListVideoVO(videoInfo, extInfo.iUserRelation, extInfo.iFavorState, true, ""));
                }
            }
        }
        return data;
    }

    /**
     * Recommended groups, when present, are added before the hot groups, so recommended videos
     * always come first in the result.
     */
    private List<ListVideoVO> convertHotVideoList(GetShenJTHotVideoListRsp rsp) {
        List<RecVideoGroup> rspData = new ArrayList<>();
        if (!FP.empty(rsp.vRecVideoGroup)) {
            ListUtils.addAll(rspData, rsp.vRecVideoGroup, false);
        }
        ListUtils.addAll(rspData, rsp.getHotVideoGroups());

        List<ListVideoVO> data = new ArrayList<>();

        for (RecVideoGroup group : rspData) {
            for (VideoInfo videoInfo : group.getVideoInfos()) {
                VideoExtInfo extInfo = findVideoExtInfo(rsp.mVideoExtInfo, videoInfo);
                if (extInfo == null) {
                    ListUtils.add(data, new ListVideoVO(videoInfo, true));
                } else {
                    ListUtils.add(data, new ListVideoVO(videoInfo, extInfo.iUserRelation, extInfo.iFavorState, true, ""));
                }
            }
        }
        return data;
    }

    /**
     * Returns null when the video is null or the map is empty; otherwise it looks up by video id
     * and also yields null when that id has no entry.
     */
    private VideoExtInfo findVideoExtInfo(Map<Long, VideoExtInfo> extInfoMap, VideoInfo videoInfo) {
        if (videoInfo == null || FP.empty(extInfoMap)) {
            return null;
        }
        return extInfoMap.get(videoInfo.getVideoId());
    }



    @Override
    public void subscribeMatchesEvent(final DiscoverGameSchedule schedule, final int subscribeType) {
        // The schedule and subscribe type are captured so the result event can name which match
        // and which action it answers.
        new UiWupFunction.SubscribeUpcommingEvent(schedule.program_id, subscribeType) {
            @Override
            public void onResponse(SubscribeUpcommingEventRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.debug(TAG, "[subscribeActiveEvent]-onResponse, rsp=%s", response);
                ArkUtils.send(new RoomEvents.SubscribeMatchResult(response, schedule, subscribeType, true));
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                KLog.debug(TAG, "[subscribeActiveEvent]-onError, error=%s", exception);
                // On failure the event carries a null response and false, with the same schedule
                // and type as on success.
                ArkUtils.send(new RoomEvents.SubscribeMatchResult(null, schedule, subscribeType, false));
            }
        }.execute(CacheType.NetFirst);
    }

    @Override
    public void getPresenterActivity(long presenterId, DataCallback<PresenterActivityEx> callBack) {
        // A non-positive presenter id returns at once without any call to callBack, so the caller
        // gets neither a response nor an error.
        if (presenterId <= 0) {
            return;
        }
        PresenterActivityReq req = new PresenterActivityReq();
        // The request names both the current user and the target presenter.
        req.setUserId(WupHelper.getUserId());
        req.setPresenterUid(presenterId);
        new PresenterWupFunction.GetPresenterActivity(req) {

            @Override
            public void onResponse(PresenterActivityRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                // Only the activity part of the response reaches the caller, not the whole
                // PresenterActivityRsp.
                callBack.onResponseInner(rsp.getActivity(), isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                callBack.onErrorInner(0, "", isFromCache);
            }
        }.execute(CacheType.NetFirst);
    }

    /**
     * Runs on a background thread when a SecondDiscoveryRequest is posted; results go back through
     * ArkUtils, not a callback.
     */
    @EventHandler(threadMode = ThreadMode.BackgroundThread)
    public void getSecondDiscoveryList(DiscoveryInterface.SecondDiscoveryRequest event) {
        // Read once before the request so the response handler compares against the id that was
        // asked for.
        final String targetId = event.sectionId;
        new UiWupFunction.GetMDiscoveryData() {
            @Override
            public void onResponse(MDiscoveryDataRsp response, boolean isFromCache) {
                // An empty target id gives an empty result even when the server answered with
                // data.
                if (FP.empty(targetId)) {
                    //空判断返回空发现
                    ArkUtils.send(new DiscoveryInterface.SecondDiscoveryResult(parseSecondData(null)));
                } else if (response == null || FP.empty(response.getGroups())) {
                    ArkUtils.send(new DiscoveryInterface.SecondDiscoveryResult(parseSecondData(null)));
                } else {
                    //后台数据跟id的匹配
                    boolean hasMatch = false;
                    // Scans groups in order and sections within each group; the first section
                    // whose id equals targetId wins. Example: groups A{s1, s2} and B{s2} with
                    // target s2 use A's s2 and never look at B.
                    for (MDiscoveryGroup discoveryGroup : response.getGroups()) {
                        List<MDiscoverySection> sectionList = discoveryGroup.getSections();
                        if (!FP.empty(sectionList)) {
                            for (MDiscoverySection section : sectionList) {
                                // Null sections are skipped; the id comparison is called on
                                // targetId, which is known non-empty here.
                                if (section != null && targetId.equals(section.getId())) {
                                    hasMatch = true;
                                    List<Object> secondData = parseSecondData(section.getItems());
                                    ArkUtils.send(new DiscoveryInterface.SecondDiscoveryResult(secondData));
                                    // Leaves only the inner loop; hasMatch is then checked to
                                    // leave the outer loop too, so exactly one result is sent.
                                    break;
                                }
                            }
                        }
                        if (hasMatch) {
                            break;
                        }
                    }

                    // No section matched, so an empty result is still sent and the listener always
                    // hears back once per response.
                    if (!hasMatch) {
                        ArkUtils.send(new DiscoveryInterface.SecondDiscoveryResult(parseSecondData(null)));
                    }
                }
            }

            @Override
            public void onError(DataException de) {
                // Errors yield the same empty result as a missing section, so listeners cannot
                // tell a failure from no data.
                ArkUtils.send(new DiscoveryInterface.SecondDiscoveryResult(parseSecondData(null)));
            }
        }.execute(CacheType.CacheFirst);
    }

    /**
     * With null or empty input the result is still one element long, holding an empty list; it is
     * never an empty outer list.
     */
    public static List<Object> parseSecondData(List<MDiscoveryItem> rspList) {
        List<Object> infos = new ArrayList<>();

        // the whole converted list is stored as a single element
        ListUtils.add(infos, (Object) toDiscoveryInfos(rspList));
        return infos;
    }

    private static List<Model.DiscoveryInfo> toDiscoveryInfos(List<MDiscoveryItem> rsp) {
        List<Model.DiscoveryInfo> infos = new ArrayList<>();
        // Null or empty input gives an empty list rather than null.
        if (FP.empty(rsp)) {
            return infos;
        }
        for (MDiscoveryItem r : rsp) {
            Model.DiscoveryInfo discoveryInfo = new Model.DiscoveryInfo();
            // Ids must be decimal integer strings; anything else makes Integer.parseInt throw
            // NumberFormatException, which stops the conversion of the whole list.
            discoveryInfo.id = Integer.parseInt(r.getId());
            discoveryInfo.name = r.getName();
            discoveryInfo.description = r.getDescription();
            discoveryInfo.textRight = r.getTextRight();
            discoveryInfo.type = BANNER_TYPE;
            discoveryInfo.url = r.getUrl();
            discoveryInfo.iconUrl = r.getIconUrl();
            // Any non-zero flag counts as new; for example 2 gives true and 0 gives false.
            discoveryInfo.isNew = r.getIsNew() != 0;
            discoveryInfo.accessNum = r.getAccessNum();
            // Every item gets the same fixed position and type, whatever the server sent.
            discoveryInfo.position = 3;
            infos.add(discoveryInfo);
        }
        return infos;
    }
}
