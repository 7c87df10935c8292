/*
 * Service that sends user profile, privacy and video requests and reports each result through
 * ArkUtils events. The privacy, personal-page and video methods each subclass the matching request
 * type anonymously, override its response and error handlers, and call execute(); every override
 * calls super first. The user-card query instead goes through UserCardQuery, so its result arrives
 * on the main thread and may go to a callback rather than an event. Final parameters captured by
 * the handlers carry the ids and tags that the events echo back.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import com.duowan.HUYA.DeleteVideoReq;
import com.duowan.HUYA.DeleteVideoRsp;
import com.duowan.HUYA.GetHomePagePrivacyRsp;
import com.duowan.HUYA.GetVideoListByUserIdReq;
import com.duowan.HUYA.GetVideoListByUserIdRsp;
import com.duowan.HUYA.ModifyVideoReq;
import com.duowan.HUYA.ModifyVideoRsp;
import com.duowan.HUYA.PersonPrivacy;
import com.duowan.HUYA.PersonalPageDataRsp;
import com.duowan.HUYA.UserVideoListReq;
import com.duowan.HUYA.UserVideoListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IMedalInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.AppUtils3;

@Service
public class UserExInfoModule extends AbsXService implements IUserExInfoModule {


    /**
     * Lazy holder: the JVM initializes this class, and so builds the single MetalModule, only when
     * medalInfo is first read in getMedalInfo; class initialization is thread-safe, so no locking
     * is needed.
     */
    public static class MedalInfoHolder {
        public static final IMedalInfo medalInfo = new MetalModule();
    }

    public static final String TAG = "UserExInfoModule";

    @Override
    public void queryUserExInfo(final IUserExInfoModel.QueryUserExInfo queryInfo) {
        // A null callback means the result is announced only through OnGetVipCardSuccess or
        // OnGetVipCardFail events.
        queryUserExInfo(queryInfo, null);
    }

    @Override
    public void queryUserExInfo(final IUserExInfoModel.QueryUserExInfo queryInfo, final QueryUserExInfoCallback callback) {
        // queryInfo must not be null, since its fields are read here. The anchor id goes first and
        // the queried user id second, matching UserCardQuery's (lUid, lPId) order.
        new UserCardQuery(this, queryInfo.anchorId, queryInfo.queryUserId, queryInfo, callback).execute();
    }

    public IMedalInfo getMedalInfo() {
        return MedalInfoHolder.medalInfo;
    }

    @Override
    public void queryPrivacySetting(final long lUid) {
        // Results go out only as events: the privacy response on success, an empty fail event on
        // error.
        new KiwiUserUiWupFunction.getPersonFavorPrivacy(lUid) {
            @Override
            public void onResponse(GetHomePagePrivacyRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryPrivacySetting]->[onResponse] response=%s", response);
                }
                ArkUtils.send(new EventUserExInfo.OnGetPersonalPrivacySuccess(response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "[queryPrivacySetting]->[onError] error:%s", error);
                ArkUtils.call(new EventUserExInfo.OnGetPersonalPrivacyFail());
            }
        }.execute();
    }


    @Override
    public void setPrivacy(final PersonPrivacy tPrivacy) {
        KLog.info(TAG, "[setPrivacy] tPrivacy: " + tPrivacy);
        // The success event carries the tPrivacy that was sent, not the server reply, which is
        // typed here only as JceStruct.
        new KiwiUserUiWupFunction.setPersonFavorPrivacy(tPrivacy) {
            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new EventUserExInfo.OnSetPersonalPrivacyFail());
            }

            @Override
            public void onResponse(JceStruct response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                ArkUtils.send(new EventUserExInfo.OnSetPersonalPrivacySuccess(tPrivacy));
            }
        }.execute();
    }

    @Override
    public void queryPersonalPageData(final long lUid) {
        new KiwiUserUiWupFunction.getPersonalPageData(lUid) {
            @Override
            public void onResponse(PersonalPageDataRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getPersonalPageData]->[onResponse] response=%s", response);
                }
                ArkUtils.send(new EventUserExInfo.OnGetPersonalPageSuccess(response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "[getPersonalPageData]->[onError] error:%s", error);
                ArkUtils.call(new EventUserExInfo.OnGetPersonalPageFail());
            }

        }.execute();
    }

    @Override
    public void getVideoList(final long lPresenterUid, int iPageSize, int iCurPageNum, final int iDisplayMethod) {
        GetVideoListByUserIdReq req = new GetVideoListByUserIdReq();
        req.lUid = lPresenterUid;
        req.iPageSize = iPageSize;
        req.iCurPageNum = iCurPageNum;
        req.iDisplayMethod = iDisplayMethod;

        new MobileUiWupFunction.getVideoListByUserId(req) {
            @Override
            public void onResponse(GetVideoListByUserIdRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // lPresenterUid and iDisplayMethod are captured as finals and echoed so listeners
                // can match the event to its request.
                ArkUtils.send(new EventUserExInfo.GetVideoListByUserIdEvent(lPresenterUid, true, response, iDisplayMethod));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                // A null WupError, or a code other than 904 or 905, is treated as a plain failure.
                WupError mWupError = AppUtils3.getWupError(error);
                // Three outcomes. Code 904 is only logged and sends no event. Code 905 sends
                // GetVideoPrivacyAndNum(uid, true, false, 0) instead of a list event. Anything
                // else sends a failed list event with a null response.
                if (mWupError == null || mWupError.mCode != 904) {
                    if (mWupError == null || mWupError.mCode != 905) {
                        ArkUtils.send(new EventUserExInfo.GetVideoListByUserIdEvent(lPresenterUid, false, null, iDisplayMethod));
                    } else {
                        // mWupError is non-null here, because reaching this branch requires code
                        // 905.
                        KLog.error("getVideoList", "error code:" + mWupError.mCode + ",reason:" + mWupError.toString());
                        ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(lPresenterUid, true, false, 0));
                    }
                } else {
                    KLog.error("getVideoList", "error code:" + mWupError.mCode + ",reason:" + mWupError.toString());
                }
            }
        }.execute();
    }

    @Override
    public void modifyVideo(long lVideoId, String sVideoTitle, String sBriefIntroduction) {
        ModifyVideoReq req = new ModifyVideoReq();
        req.lVideoId = lVideoId;
        req.sVideoTitle = sVideoTitle;
        req.sBriefIntroduction = sBriefIntroduction;

        // Success and failure share ModifyUserVideoEvent, told apart by its boolean; the failure
        // carries a null response and the event does not include lVideoId.
        new MobileUiWupFunction.modifyVideo(req) {
            @Override
            public void onResponse(ModifyVideoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ArkUtils.send(new EventUserExInfo.ModifyUserVideoEvent(true, response));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new EventUserExInfo.ModifyUserVideoEvent(false, null));
            }
        }.execute();
    }

    @Override
    public void deleteVideo(long lVideoId, final String requestTag) {
        DeleteVideoReq req = new DeleteVideoReq();
        req.lVideoId = lVideoId;

        // requestTag is echoed in both the success and failure events so a caller can match the
        // reply to its own delete call; the video id is not included.
        new MobileUiWupFunction.deleteVideo(req) {
            @Override
            public void onResponse(DeleteVideoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ArkUtils.send(new EventUserExInfo.DeleteUserVideoEvent(true, requestTag, response));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new EventUserExInfo.DeleteUserVideoEvent(false, requestTag, null));
            }
        }.execute();
    }

    @Override
    public void getUserVideoList(int iPage) {
        UserVideoListReq req = new UserVideoListReq();
        req.iPage = iPage;

        new MobileUiWupFunction.getUserVideoList(req) {
            @Override
            public void onResponse(UserVideoListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ArkUtils.send(new EventUserExInfo.GetUserVideoListEvent(true, response));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new EventUserExInfo.GetUserVideoListEvent(false, null));
            }
        }.execute();
    }

    @Override
    public void getVideoPrivacyAndNum(final long presenterUid) {
        // Reuses the video-list request with fixed values (page size 10, page 1, display method 0)
        // and reports only the reply's total count, not the videos.
        GetVideoListByUserIdReq req = new GetVideoListByUserIdReq();
        req.lUid = presenterUid;
        req.iPageSize = 10;
        req.iCurPageNum = 1;
        req.iDisplayMethod = 0;
        new MobileUiWupFunction.getVideoListByUserId(req) {
            @Override
            public void onResponse(GetVideoListByUserIdRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A reply with iTotallNum 37 yields GetVideoPrivacyAndNum(presenterUid, true,
                // true, 37).
                ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(presenterUid, true, true, response.iTotallNum));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                WupError mWupError = AppUtils3.getWupError(error);
                // Unlike getVideoList, every branch here sends an event. Code 904 logs, then sends
                // the same (false, false, 0) as a generic failure. Code 905 logs and sends (true,
                // false, 0), the event getVideoList also emits for 905.
                if (mWupError == null || mWupError.mCode != 904) {
                    if (mWupError == null || mWupError.mCode != 905) {
                        ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(presenterUid, false, false, 0));
                    } else {
                        KLog.error("getVideoPrivacyAndNum", "error code:" + mWupError.mCode + ",reason:" + mWupError.toString());
                        ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(presenterUid, true, false, 0));
                    }
                } else {
                    KLog.error("getVideoPrivacyAndNum", "error code:" + mWupError.mCode + ",reason:" + mWupError.toString());
                    ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(presenterUid, false, false, 0));
                }
            }
        }.execute();
    }

    /**
     * No start or stop work: the service keeps no state of its own, and each request object lives
     * only for its call.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
