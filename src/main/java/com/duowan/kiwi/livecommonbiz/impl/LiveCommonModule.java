/*
 * Keeps presenter-related state for the current live room in bindable properties and fills it from
 * network requests. The class registers itself with the live-info module twice, at SuperHigh and
 * at Normal priority. The SuperHigh dispatch fetches the announcement; the Normal dispatch fetches
 * the avatar decoration, guard info and watermark. Event-bus subscribers fill the presenter
 * profile and schedule, and leaving the channel resets the room-bound properties. Views attach
 * through the bind/unbind pairs, and each display switch is written both to its property and to
 * DeviceCapability storage.
 */
package com.duowan.kiwi.livecommonbiz.impl;

import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetLiveWatermarkRsp;
import com.duowan.HUYA.GetPresenterLiveScheduleInfoRsp;
import com.duowan.HUYA.GetUserEquipAvatarDecoIdRsp;
import com.duowan.HUYA.LiveAnnouncementFetchRsp;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.common.event.IWebPageEvents;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.livecommonbiz.impl.wupfunction.WupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.springboard.api.SpringBoardEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.BindingHelper;
import app.core.DeviceCapability;
import app.core.ServiceCenter2;

/**
 * Serves as the ILiveCommon service and also as a live-info dispatcher. Both registrations ask for
 * WorkThread.Async delivery, so request starts and property writes from dispatches happen off the
 * caller's thread.
 */
@Service
public class LiveCommonModule extends AbsXService implements ILiveCommon, ILiveInfoDispatcher {
    public static final String TAG = "LiveCommonModule";

    /**
     * Chooses the id that getRoomId and getRoomOrYYId return: true gives the room id, false gives
     * the asid or the YY id respectively.
     */
    public boolean mIsRoomIdOpened = true;//是否开放出房间id
    /**
     * Written only by setChannelName and cleared to null when the channel is left.
     */
    public String channelName = null;

    /**
     * Holds the latest presenter profile from onGetUserProfile. It is null until a profile arrives
     * and is reset on leaving the channel.
     */
    public final DependencyProperty<UserProfile> mUserProfile = new DependencyProperty<UserProfile>(null);
    public final DependencyProperty<String> speakerAnnouncement = new DependencyProperty<String>(null);
    /**
     * Starts at 0. A failed decoration request resets it, and a successful one stores the
     * response's lDecoId.
     */
    public final DependencyProperty<Long> presenterAvatarDecoId = new DependencyProperty<>(0L);
    /**
     * The three last-live properties come from the profile's tRecentLive. The end time is
     * formatted two ways, and the game name is stored as given.
     */
    public final DependencyProperty<String> lastLiveTime = new DependencyProperty<String>(null);
    public final DependencyProperty<String> lastLiveTimeShort = new DependencyProperty<String>(null);
    public final DependencyProperty<String> lastLiveGame = new DependencyProperty<String>(null);
    /**
     * Starts as an empty response object rather than null.
     */
    public final DependencyProperty<GetPresenterLiveScheduleInfoRsp> scheduleInfo = new DependencyProperty<GetPresenterLiveScheduleInfoRsp>(new GetPresenterLiveScheduleInfoRsp());
    public final DependencyProperty<GetLiveWatermarkRsp> mLiveWatermarkInfo = new DependencyProperty<GetLiveWatermarkRsp>(null);
    /**
     * Each switch starts from the value persisted in DeviceCapability. Every setter below writes
     * both the property and the persisted value, which keeps the two in step.
     */
    public final DependencyProperty<Boolean> mEffectEnable = new DependencyProperty<Boolean>(DeviceCapability.isEffectSwitchOpen());//Effect：特殊礼物的特效展示开关状态，true开启 false关闭
    public final DependencyProperty<Boolean> mLuckyEnable = new DependencyProperty<Boolean>(DeviceCapability.isLuckyBarrageSwitchOpen());
    public final DependencyProperty<Boolean> mNoticeEnable = new DependencyProperty<Boolean>(DeviceCapability.isNoticeSwitchOpen());
    public final DependencyProperty<Boolean> mTvBarrageEnable = new DependencyProperty<Boolean>(DeviceCapability.isTvBarrageSwitchOpen());
    public final DependencyProperty<Boolean> mEmoticonEnable = new DependencyProperty<Boolean>(DeviceCapability.isEmoticonBarrageSwitchOpen());
    public final DependencyProperty<Boolean> mHighlightEnable = new DependencyProperty<Boolean>(DeviceCapability.isHighlightBarrageSwitchOpen());
    public final DependencyProperty<Boolean> mEasterEggEnable = new DependencyProperty<Boolean>(DeviceCapability.isEastereggBarrageSwitchOpen());
    public final DependencyProperty<Boolean> mKeyWordsFilterEnable = new DependencyProperty<Boolean>(DeviceCapability.isKeyWordsFilterSwitchOpen());
    /**
     * Starts at 0 and changes only through setRecommendState.
     */
    public final DependencyProperty<Integer> mHasRecommendData = new DependencyProperty<>(0);//是否有推荐数据
    public boolean mCommunicateBarrageEnable = true;
    /**
     * Re-armed to true on every Normal-priority living-info dispatch and cleared by
     * setHasShowBarrageCommunicateGuide. The guide can therefore be offered again after each new
     * room dispatch.
     */
    public boolean mCanShowBarrageCommunicateGuide = true;
    /**
     * Empty until setMultiScreenId runs. Whatever value is passed in is stored as is.
     */
    public String mReportMultiScreenId = "";


    @Override
    public void onStart() {
        super.onStart();
        // The same object is registered at two priorities, so onLivingInfoDispatched runs once per
        // priority for each dispatch. The priority argument tells the two calls apart.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, Priority.SuperHigh, WorkThread.Async, "直播间：LiveCommonModule");
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, Priority.Normal, WorkThread.Async, "直播间：LiveCommonModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both priorities must be removed, to match the two registrations made in onStart.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.SuperHigh);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.Normal);
    }

    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, Priority priority) {
        // The SuperHigh call fetches only the announcement. The Normal call starts the remaining
        // presenter lookups for the same event.
        if (priority == Priority.SuperHigh) {
            queryPresenterAnnouncement(event.liveInfo.getPresenterUid());
        } else if (priority == Priority.Normal) {
            ILiveInfo liveInfo = event.liveInfo;
            queryPresenterDecoId(liveInfo.getPresenterUid());
            ServiceCenter2.getService(IGuardInfo.class).queryGuardInfo(liveInfo.getPresenterUid());
            queryLiveWatermark(liveInfo);
            // Lets the barrage guide show again for the room just dispatched.
            mCanShowBarrageCommunicateGuide = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onGetUserProfile(UserProfile profile) {
        KLog.info(TAG, "onGetUserProfile");
        // A null profile is ignored, and all profile-derived properties keep their current values.
        if (profile != null) {
            mUserProfile.set(profile);
            GameLiveInfo tRecentLive = profile.tRecentLive;
            // If there is no recent live, the last-live properties keep whatever they held before.
            if (tRecentLive != null) {
                lastLiveTime.set(DeviceCapability.formatLiveTime(tRecentLive.iEndTime));
                lastLiveTimeShort.set(DeviceCapability.formatRecentLiveTime(tRecentLive.iEndTime));
                lastLiveGame.set(tRecentLive.sGameName);
                // If a formatted time or game name is empty by FP.empty, it is replaced with "".
                // The short time is stored exactly as formatted.
                if (FP.empty(lastLiveTime.get())) {
                    lastLiveTime.set("");
                }
                if (FP.empty(lastLiveGame.get())) {
                    lastLiveGame.set("");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveLive(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        // Clears each room-bound property so the next room does not show the previous presenter's
        // data. The display switches, recommend state, multi-screen id and guide flag are not
        // touched here.
        mUserProfile.reset();
        speakerAnnouncement.reset();
        lastLiveTime.reset();
        lastLiveTimeShort.reset();
        lastLiveGame.reset();
        scheduleInfo.reset();
        mLiveWatermarkInfo.reset();
        presenterAvatarDecoId.reset();
        channelName = null;
    }


    /**
     * 接受主持人公告变更通知
     *
     * @param info
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onQueryPresenterInfo(ILiveCommonEvent.QueryPresenterInfo info) {
        // Uses the same request path as the SuperHigh dispatch, so a change notice triggers a
        // fresh fetch of the announcement.
        queryPresenterAnnouncement(info.presenterUid);
    }

    /**
     * 查询未开播最近一次开播人信息
     *
     * @param event 未开播信息查询事件
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryRecentLiveInfo(LiveChannelEvent.QueryNoLiveInfo event) {
        // The speaker uid is treated as the presenter uid. queryScheduleInfo keeps the answer only
        // if that uid is still the current presenter.
        queryScheduleInfo(event.speakerUid);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenHalfScreen(SpringBoardEvent.OpenHalfScreenEvent event) {
        // Turns a half-screen request into a web-page open event, posted from the main thread with
        // the event's url and web id.
        ArkUtils.send(new IWebPageEvents.OpenWebPageEvent(event.url, false, null, true, true, false, event.webId));
    }

    @Override
    public <V> void bindRecommendData(V view, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(view, mHasRecommendData, viewBinder);
    }

    @Override
    public <V> void unbindRecommendData(V view) {
        BindingHelper.unbinding(view, mHasRecommendData);
    }

    @Override
    public int getRecommendState() {
        // Never null: the property starts at 0, and setRecommendState only accepts an int.
        return mHasRecommendData.get();
    }

    @Override
    public void setRecommendState(int recommendState) {
        KLog.info(TAG, "setRecommendState=%d", recommendState);
        mHasRecommendData.set(recommendState);
    }

    @Override
    public String getMultiScreenId() {
        return mReportMultiScreenId;
    }

    @Override
    public void setMultiScreenId(String screenId) {
        mReportMultiScreenId = screenId;
    }


    private void queryPresenterAnnouncement(final long presenterUid) {
        // A uid of 0 means there is no presenter. No request is sent and the announcement keeps
        // its current value.
        if (presenterUid == 0) {
            return;
        }
        HttpFunction<LiveAnnouncementFetchRsp> getPresenterLiveAnnouncement = new WupFunction.GameLiveWupFunction.getPresenterLiveAnnouncement(presenterUid) {
            @Override
            public void onResponse(LiveAnnouncementFetchRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                //空的结果表示拉取数据失败
                if (TextUtils.isEmpty(response.sLiveAnnouncement)) {
                    speakerAnnouncement.set("");
                } else {
                    speakerAnnouncement.set(response.sLiveAnnouncement);
                }
            }

            @Override
            public void onError(DataException error) {
                super.onError(error);
                speakerAnnouncement.set("");
            }
        };
        getPresenterLiveAnnouncement.execute();
        // The running request is registered with the live-info module under the presenter uid, the
        // same key used by the decoration and watermark requests.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, getPresenterLiveAnnouncement);
    }

    private void queryPresenterDecoId(final long presenterUid) {
        if (presenterUid == 0) {
            return;
        }
        HttpFunction<GetUserEquipAvatarDecoIdRsp> requestFunction = new WupFunction.WupUIWupFunction.GetUserEquipAvatarDecoId(presenterUid) {
            @Override
            public void onError(DataException error) {
                super.onError(error);
                // On failure the decoration id is reset instead of keeping the previous
                // presenter's value.
                presenterAvatarDecoId.reset();
            }

            @Override
            @MainThread
            public void onResponse(GetUserEquipAvatarDecoIdRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The response's lDecoId is stored without any check that the presenter has not
                // changed, unlike the schedule and watermark responses.
                presenterAvatarDecoId.set(response.lDecoId);
            }
        };
        requestFunction.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, requestFunction);
    }

    private void queryScheduleInfo(final long uPresenterUid) {
        // This request has no zero-uid guard and is not registered with the live-info module.
        new WupFunction.PresenterUiWupFunction.getPresenterLiveScheduleInfo(uPresenterUid) {
            @Override
            public void onResponse(GetPresenterLiveScheduleInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Ignores answers that arrive after the presenter changed. For example, a request
                // for uid 100 answered while the current presenter is 200 is only logged, and
                // scheduleInfo keeps its value.
                if (uPresenterUid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    KLog.error(TAG, "presentUid is not same, request uid = %d", uPresenterUid);
                } else {
                    // A null response resets the schedule rather than storing null.
                    if (response != null) {
                        KLog.info(TAG, "queryScheduleInfo, presenter=%d, GetPresenterLiveScheduleInfoRsp=%s", uPresenterUid, JsonUtils.toJson(response));
                        scheduleInfo.set(response);
                    } else {
                        scheduleInfo.reset();
                        KLog.error(TAG, "query schedule live info -> empty");
                    }
                }
            }

            @Override
            public void onError(DataException error) {
                super.onError(error);
                scheduleInfo.reset();
                KLog.error(TAG, "query schedule live info fail");
            }
        }.execute();
    }

    private void queryLiveWatermark(ILiveInfo info) {
        // A request is made only for a non-zero presenter in a game room whose live has begun.
        // Otherwise the watermark is reset immediately.
        if (info.getPresenterUid() != 0 && info.isGameRoom() && info.isBeginLiving()) {
            final HttpFunction<GetLiveWatermarkRsp> getLiveWatermark = new WupFunction.HuyaLiveUIWupFunction.getLiveWatermark(info.getPresenterUid()) {
                @Override
                public void onResponse(GetLiveWatermarkRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    // A null response clears the watermark so a view does not keep an old one.
                    if (response == null) {
                        mLiveWatermarkInfo.reset();
                        return;
                    }
                    // If the presenter has changed by the time the answer arrives, the watermark
                    // is reset rather than kept. This differs from the schedule check, which keeps
                    // the old value.
                    if (info.getPresenterUid() != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                        mLiveWatermarkInfo.reset();
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "queryLiveWatermark presentUid is not same, request uid = %d", info.getPresenterUid());
                        }
                        return;
                    }
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "queryLiveWatermark, presenter=%d, GetLiveWatermarkRsp=%s", info.getPresenterUid(), JsonUtils.toJson(response));
                    }
                    mLiveWatermarkInfo.set(response);
                }

                @Override
                public void onError(DataException error, boolean fromCache) {
                    super.onError(error, fromCache);
                    mLiveWatermarkInfo.reset();
                    KLog.error(TAG, "queryLiveWatermark info fail");
                }
            };
            getLiveWatermark.execute();
            // Registered under the requested presenter uid, in the same way as the announcement
            // and decoration requests.
            ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(info.getPresenterUid(), getLiveWatermark);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "queryLiveWatermark Not meeting the requirements");
            }
            mLiveWatermarkInfo.reset();
        }
    }

    @Override
    public boolean getRoomIdOpen() {
        return mIsRoomIdOpened;
    }

    @Override
    public long getRoomId() {
        long roomId;
        // The id comes from the current live info every time it is called; nothing is cached. For
        // example, with the flag true the room id is returned, and with it false the asid is
        // returned.
        if (mIsRoomIdOpened) {
            roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        } else {
            roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getAsid();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getRoomId: roomId = %d", roomId);
        }
        return roomId;
    }

    @Override
    public long getRoomOrYYId() {
        long roomId;
        // Same choice as getRoomId, except that the fallback is the YY id instead of the asid.
        if (mIsRoomIdOpened) {
            roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        } else {
            roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getYYId();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getRoomOrYYId: roomId = %d", roomId);
        }
        return roomId;
    }

    @Override
    public String getChannelName() {
        KLog.info(TAG, "getChannelName: %s", channelName);
        return channelName;
    }

    @Override
    public void setChannelName(String s) {
        KLog.info(TAG, "setChannelName: %s", s);
        channelName = s;
    }

    @Override
    public <V> void bindAnnouncement(V view, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(view, speakerAnnouncement, viewBinder);
    }

    @Override
    public <V> void bindPresenterAvatarDecoId(V view, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(view, presenterAvatarDecoId, viewBinder);
    }

    @Override
    public <V> void unbindPresenterAvatarDecoId(V view) {
        BindingHelper.unbinding(view, presenterAvatarDecoId);
    }

    @Override
    public long getPresenterAvatarDecoId() {
        // Returns the value stored by the latest decoration response, or the initial 0 before any
        // response.
        return presenterAvatarDecoId.get();
    }

    @Override
    public <V> void bindLastLiveTime(V view, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(view, lastLiveTime, viewBinder);
    }

    @Override
    public <V> void bindLastLiveTimeShort(V view, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(view, lastLiveTimeShort, viewBinder);
    }

    @Override
    public <V> void bindLastLiveGame(V view, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(view, lastLiveGame, viewBinder);
    }

    @Override
    public <V> void bindSchedule(V view, ViewBinder<V, GetPresenterLiveScheduleInfoRsp> viewBinder) {
        BindingHelper.bindingView(view, scheduleInfo, viewBinder);
    }

    @Override
    public <V> void bindLiveWatermark(V view, ViewBinder<V, GetLiveWatermarkRsp> viewBinder) {
        BindingHelper.bindingView(view, mLiveWatermarkInfo, viewBinder);
    }

    @Override
    public <V> void unBindLastLiveTime(V view) {
        BindingHelper.unbinding(view, lastLiveTime);
    }

    @Override
    public <V> void unBindLastLiveTimeShort(V view) {
        BindingHelper.unbinding(view, lastLiveTimeShort);
    }

    @Override
    public <V> void unBindLastLiveGame(V view) {
        BindingHelper.unbinding(view, lastLiveGame);
    }

    @Override
    public <V> void unBindSchedule(V view) {
        BindingHelper.unbinding(view, scheduleInfo);
    }

    @Override
    public <V> void unBindLiveWatermark(V view) {
        BindingHelper.unbinding(view, mLiveWatermarkInfo);
    }

    @Override
    public <V> void unBindAnnouncement(V view) {
        BindingHelper.unbinding(view, speakerAnnouncement);
    }

    @Override
    public String getAnnouncement() {
        return speakerAnnouncement.get();
    }

    @Override
    public boolean isEffectSwitchOn() {
        return mEffectEnable.get();
    }

    @Override
    public boolean isLuckySwitchOn() {
        return mLuckyEnable.get();
    }

    @Override
    public boolean isNoticeSwitchOn() {
        return mNoticeEnable.get();
    }

    @Override
    public boolean isTvBarrageSwitchOn() {
        return mTvBarrageEnable.get();
    }

    @Override
    public boolean isEmoticonBarrageSwitchOn() {
        return mEmoticonEnable.get();
    }

    @Override
    public boolean isHighlightBarrageSwitchOn() {
        return mHighlightEnable.get();
    }

    @Override
    public boolean isEasterEggBarrageSwitchOn() {
        return mEasterEggEnable.get();
    }

    @Override
    public boolean isKeyWordsFilterSwitchOn() {
        return mKeyWordsFilterEnable.get();
    }

    @Override
    public void setEffectSwitchOn(boolean value) {
        // The property is updated before the event is sent, so a listener that reads
        // isEffectSwitchOn sees the new value. The event carries the effect and notice states
        // together.
        mEffectEnable.set(value);
        DeviceCapability.setEffectSwitchOpen(value);
        ArkUtils.send(new ILiveCommonEvent.OnEffectSwitchChange(value, mNoticeEnable.get()));
    }

    @Override
    public void setLuckySwitchOn(boolean value) {
        mLuckyEnable.set(value);
        // The lucky, emoticon, highlight, easter-egg and keyword-filter setters only update the
        // property and persist the value; they send no event.
        DeviceCapability.setLuckyBarrageSwitchOpen(value);
    }

    @Override
    public void setNoticeSwitchOn(boolean value) {
        mNoticeEnable.set(value);
        DeviceCapability.setNoticeSwitchOpen(value);
        // Sends the same event type as setEffectSwitchOn, pairing the new notice value with the
        // current effect value.
        ArkUtils.send(new ILiveCommonEvent.OnEffectSwitchChange(mEffectEnable.get(), value));
    }

    @Override
    public void setTvBarrageSwitch(boolean value) {
        mTvBarrageEnable.set(value);
        DeviceCapability.setTvBarrageSwitchOpen(value);
        // Sends the change event with the unchanged effect and notice states. The new TV-barrage
        // value is not part of the event.
        ArkUtils.send(new ILiveCommonEvent.OnEffectSwitchChange(mEffectEnable.get(), mNoticeEnable.get()));
    }

    @Override
    public void setEmoticonBarrageSwitch(boolean value) {
        mEmoticonEnable.set(value);
        DeviceCapability.setEmoticonBarrageSwitchOpen(value);
    }

    @Override
    public void setHighlightBarrageSwitch(boolean value) {
        mHighlightEnable.set(value);
        DeviceCapability.setHighlightBarrageSwitchOpen(value);
    }

    @Override
    public void setEasterEggBarrageSwitch(boolean value) {
        mEasterEggEnable.set(value);
        DeviceCapability.setEastereggBarrageSwitchOpen(value);
    }

    @Override
    public void setKeyWordsFilterSwitch(boolean value) {
        mKeyWordsFilterEnable.set(value);
        DeviceCapability.setKeyWordsFilterSwitchOpen(value);
    }

    @Override
    public boolean isCommunicateBarrageEnable() {
        return mCommunicateBarrageEnable;
    }

    @Override
    public void setCommunicateBarrageEnable(boolean enable) {
        mCommunicateBarrageEnable = enable;
    }

    @Override
    public boolean isWaterMarkEnable() {
        return !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isCopyrightLimit()
                && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_use_water_mark", true);
    }

    @Override
    public long getLastReportStatus() {
        // The status lives only in DeviceCapability storage; this class keeps no in-memory copy.
        return DeviceCapability.getLastReportStatus();
    }

    @Override
    public void setLastReportStatus(long status) {
        DeviceCapability.setLastReportStatus(status);
    }

    @Override
    public UserProfile getPresenterProfile() {
        // Null before any profile arrives and after the channel is left.
        return mUserProfile.get();
    }

    @Override
    public void setHasShowBarrageCommunicateGuide() {
        mCanShowBarrageCommunicateGuide = false;
    }

    @Override
    public boolean canShowBarrageCommunicateGuide() {
        return mCanShowBarrageCommunicateGuide;
    }

    @Override
    public int getGuardLevel(long uid) {
        // Reads the level held by IGuardInfo, which the Normal-priority dispatch asks to query for
        // the presenter.
        return ServiceCenter2.getService(IGuardInfo.class).getGuardLevel();
    }

    @Override
    public boolean guardLevelIsInvalid(int level) {
        // Only -1 counts as invalid. For example, 0 and 3 are both reported as valid.
        return level == -1;
    }

    @Override
    public boolean liveCloseRecommend() {
        // Returns true in every case, whatever the room state.
        return true;
    }

}
