/*
 * Fetches stream info for a room, a list of stream names or a virtual room through a chain of
 * three asynchronous requests: a media auth token, a login verify that turns it into a cookie,
 * then the stream query itself, whose result goes to the live info module's stream info
 * dispatcher. Push notices of room stream changes arrive through onCastPush, which either
 * schedules a delayed RoomRefreshTask on the handler stored by registerPushCallbacks or removes
 * the room's stream info. The shared singleton keeps one reusable refresh task, so a new schedule
 * replaces any pending one. registerPushCallbacks has to run before a refresh can be posted, since
 * it stores the handler.
 */
package com.duowan.kiwi.liveinfo.module;

import android.os.Handler;

import androidx.core.util.Consumer;

import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.GetMediaAuthInfoRsp;
import com.duowan.HUYA.GetStreamInfoByRoomRsp;
import com.duowan.HUYA.GetStreamInfoByStreamNameRsp;
import com.duowan.HUYA.LoginVerifyRsp;
import com.duowan.HUYA.RoomStreamChangeNotic;
import com.duowan.HUYA.StreamChangeNotice;
import com.duowan.HUYA.StreamSettingNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.ar.api.IUnityModule;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.LiveInfoWupFunction;
import com.duowan.kiwi.liveinfo.api.GetLivingInfoListener;
import com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.StringMurHash;
import com.duowan.kiwi.liveinfo.api.streaminfo.IGetStreamInfoByRoomListener;
import com.duowan.kiwi.liveinfo.data.LiveTicket;
import com.duowan.kiwi.liveinfo.wupfunction.WupFunction;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ParseUtil2;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class ExtraStreamManager implements IPushWatcher {
    private static final String TAG = "ExtraStreamManager";
    /**
     * Created eagerly; getInstance returns this same object.
     */
    public static final ExtraStreamManager instance = new ExtraStreamManager();
    /**
     * Volatile, so a task created in scheduleRefresh on one thread is visible to others; the one
     * task object is reused and its roomId is overwritten on each schedule.
     */
    public volatile RoomRefreshTask refreshTask;
    /**
     * While this is null, scheduleRefresh logs an error instead of posting.
     */
    public Handler handler;

    /**
     * Runs the token, cookie and room query chain for roomId, which is read when run executes
     * rather than when the task is created.
     */
    public class RoomRefreshTask implements Runnable {
        public long roomId;

        private RoomRefreshTask() {
        }

        @Override
        public void run() {
            // Each step's callback gets null on failure, and a token that FP.empty reports as
            // empty ends the chain with no retry.
            getMediaInfoFirst(new Consumer<String>() {
                @Override
                public void accept(String token) {
                    if (FP.empty(token)) {
                        return;
                    }
                    loginVerify(token, new Consumer<String>() {
                        @Override
                        public void accept(String token) {
                            if (FP.empty(token)) {
                                return;
                            }
                            refreshRoomStreamInfo(roomId, token);
                        }
                    });
                }
            });
        }
    }

    public static ExtraStreamManager getInstance() {
        return instance;
    }

    /**
     * Requests a media auth token and hands response.sToken to callback; on error the callback
     * gets null before the error is logged, so every caller must treat an empty token as failure.
     */
    private void getMediaInfoFirst(final Consumer<String> callback) {
        new GameLiveWupFunction.GetMediaAuthInfo() {

            @Override
            public void onResponse(GetMediaAuthInfoRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                callback.accept(response.sToken);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                callback.accept(null);
                KLog.error(TAG, "getMediaAuthInfo error ", e);
            }
        }.execute();
    }

    /**
     * Exchanges the auth token for rsp.sCookie, which the stream queries take as their credential;
     * on failure the callback gets null.
     */
    private void loginVerify(String token, final Consumer<String> callback) {
        new WupFunction.MediaUiWupFunction.LoginVerify(token) {
            @Override
            public void onResponse(LoginVerifyRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                callback.accept(rsp.sCookie);

            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.info(TAG, "loginVerify failed");
                callback.accept(null);
            }
        }.execute();
    }

    /**
     * Each stream name maps to the key Math.abs(StringMurHash.hash32(name)), the same on success
     * and on error, so a failed request clears the stored info of every listed stream under those
     * keys.
     */
    private void streamInfoByStreamList(final ArrayList<String> streamNameList, String cookie) {
        new LiveInfoWupFunction.StreamInfoByStreamName(streamNameList, cookie,new IGetStreamInfoByRoomListener<GetStreamInfoByStreamNameRsp>() {
            @Override
            public void onError(int errCode) {
                for (String streamName : streamNameList) {
                    final long groupId = Math.abs(StringMurHash.hash32(streamName));
                    removeStreamInfoByRoomId(groupId,false,false);
                }
            }

            @Override
            public void onSuccess(GetStreamInfoByStreamNameRsp response) {
                // A missing pack or an empty stream map is logged and ignored, leaving any stored
                // info untouched.
                if (null == response || null == response.tStreamInfoPack || response.tStreamInfoPack.mMediaStreamInfoPack.size() < 1) {
                    KLog.info(TAG, "getStreamInfoByStreamList streamNameList response data is null");
                    return;
                }
                // hasChange is false for the first matched stream and true for each later one, so
                // the dispatcher can tell the first update of this batch from the rest; names
                // absent from the response map are skipped, not removed.
                boolean hasChange = false;
                for (String streamName : streamNameList) {
                    final long groupId = Math.abs(StringMurHash.hash32(streamName));
                    KLog.info(TAG, "getStreamInfoByStreamList groupId:%s useRoomId:false", groupId);
                    if (MapUtils.containsKey(response.tStreamInfoPack.mMediaStreamInfoPack, streamName, false)) {
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher()
                                .onLiveInfoChange(groupId, response.tStreamInfoPack, false, hasChange, false);
                        hasChange = true;
                    }
                }
            }
        }).execute();
    }

    /**
     * Publishes under a virtual room id only when the response's room is the current presenter;
     * the callback then gets that id and is otherwise never called.
     */
    private void streamInfoForVirtualRoom(final long roomId, String cookie, final Consumer<Long> callback) {
        new LiveInfoWupFunction.StreamInfoByRoom(roomId,cookie,new IGetStreamInfoByRoomListener<GetStreamInfoByRoomRsp>() {
            @Override
            public void onError(int errCode) {
                // On error the info is cleared only for the current presenter's room, with
                // removeVr set to true.
                if (roomId == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    removeStreamInfoByRoomId(roomId,true,true);
                }
            }

            @Override
            public void onSuccess(GetStreamInfoByRoomRsp response) {
                // sRoomId falls back to 0 when it cannot be parsed, so such a reply matches only a
                // presenter uid of 0.
                if (ParseUtil2.parseLong(response.sRoomId, 0L) == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    // Key is Math.abs of the fixed string's hash32 plus roomId * 2; for roomId 100
                    // and hash h it is Math.abs(h + 200).
                    final long virtualRoomId = Math.abs(StringMurHash.hash32("\u4e3b\u64ad\u89c6\u89d2") + roomId * 2);
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher()
                            .onLiveInfoChange(virtualRoomId, response.tStreamInfoPack, true, true, true);
                    callback.accept(virtualRoomId);
                }
            }
        }).execute();
    }

    /**
     * Token here is the cookie from loginVerify; a reply is published under roomId * 2 (room 100
     * gives key 200), the same doubled key removeStreamInfoByRoomId uses for the current
     * presenter.
     */
    public final void refreshRoomStreamInfo(final long roomId, String Token) {
        final ILiveTicket liveTicket = new LiveTicket();
        liveTicket.setPresenterUid(roomId);
        new LiveInfoWupFunction.StreamInfoByRoom(roomId, Token, new IGetStreamInfoByRoomListener<GetStreamInfoByRoomRsp>() {
            @Override
            public void onError(int errCode) {
                // Clears only if the room is still the current presenter, so a late reply for a
                // room already left changes nothing.
                if (roomId == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    removeStreamInfoByRoomId(roomId, true, false);
                }
            }
            @Override
            public void onSuccess(GetStreamInfoByRoomRsp response) {
                // Same presenter check on success, so a stale reply never overwrites the current
                // room's info.
                if (ParseUtil2.parseLong(response.sRoomId, 0L) == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher()
                            .onLiveInfoChange(roomId * 2, response.tStreamInfoPack, true, true, false);
                }
            }
        }).execute();
    }

    /**
     * Removes only a pending post; a task already running still completes its request chain.
     */
    public void cancelRefresh() {
        KLog.info(TAG, "cancelGetLivingInfo");
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Asks the dispatcher to switch to pid from what it already holds and fetches living info only
     * when that returns false. The listener may be null and is called only on the fetch path, so a
     * switch served by the dispatcher gets no callback.
     */
    public void switchStreamByPid(final long pid, final ILiveInfoModule.SwitchListener switchListener) {
        KLog.info(TAG, "getStreamInfoByPid pid=%s", pid);
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().switchStream(pid)) {
            ILiveTicket ticket = new LiveTicket();
            ticket.setPresenterUid(pid);
            new LiveInfoWupFunction.GetLivingInfo(ticket, new GetLivingInfoListener() {

                @Override
                public void onSuccess(GetLivingInfoRsp response, StreamSettingNotice presenterInfo) {
                    boolean isSwitchSuccess = ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher()
                            .switchLiveInfoChange(response.tNotice, presenterInfo);
                    if (switchListener != null) {
                        switchListener.onSwitchResult(isSwitchSuccess);
                    }
                }

                @Override
                public void onError(GetLivingInfoRsp rsp, int errCode) {
                    // A failed fetch clears pid's info, doubled when pid is the current presenter,
                    // and reports false.
                    removeStreamInfoByRoomId(pid, true, false);
                    if (switchListener != null) {
                        switchListener.onSwitchResult(false);
                    }
                }
            }).execute();
        }
    }

    /**
     * Keeps at most one pending refresh: the task is unposted, retargeted to roomId and posted
     * again after delay milliseconds, so several notices within the delay end in one request for
     * the latest room.
     */
    public void scheduleRefresh(long roomId, int delay) {
        if (refreshTask == null) {
            refreshTask = new RoomRefreshTask();
        } else {
            handler.removeCallbacks(refreshTask);
        }
        refreshTask.roomId = roomId;
        if (handler != null) {
            handler.postDelayed(refreshTask, delay);
        } else {
            KLog.error(TAG, "getStreamInfoByRoomId fail handler is null");
        }
    }

    public void getStreamInfoByStreamList(final ArrayList<String> streamNameList) {
        // A null or empty list goes to ArkUtils.crashIfDebug, then is logged and ignored without
        // any request.
        if (null == streamNameList || streamNameList.size() < 1) {
            ArkUtils.crashIfDebug(TAG, "getStreamInfoByStreamList streamNameList param can not be null");
            KLog.info(TAG, "getStreamInfoByStreamList streamNameList param can not be null");
            return;
        }
        getMediaInfoFirst(new Consumer<String>() {
            @Override
            public void accept(String token) {
                if (FP.empty(token)) {
                    return;
                }
                loginVerify(token, new Consumer<String>() {
                    @Override
                    public void accept(String token) {
                        if (FP.empty(token)) {
                            return;
                        }
                        streamInfoByStreamList(streamNameList, token);
                    }
                });
            }
        });

    }

    /**
     * Same token and cookie chain as RoomRefreshTask, ending in streamInfoForVirtualRoom; callback
     * is not called if any step fails.
     */
    public void getStreamInfoForVirtualRoom(final long roomId, final Consumer<Long> callback) {
        getMediaInfoFirst(new Consumer<String>() {
            @Override
            public void accept(String token) {
                if (FP.empty(token)) {
                    return;
                }
                loginVerify(token, new Consumer<String>() {
                    @Override
                    public void accept(String token) {
                        if (FP.empty(token)) {
                            return;
                        }
                        streamInfoForVirtualRoom(roomId, token, callback);
                    }
                });
            }
        });
    }

    /**
     * Stores pushHandler as the handler that refresh tasks are posted on and registers this
     * watcher for two push message types with their payload classes.
     */
    public void registerPushCallbacks(Handler pushHandler) {
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        this.handler = pushHandler;
        pushService.regCastProto(this, 100300, RoomStreamChangeNotic.class);
        pushService.regCastProto(this, 100000, StreamChangeNotice.class);
    }

    /**
     * Clears info by handing the dispatcher a null pack. With useRoomId true and groupId equal to
     * the presenter uid, the key is doubled to match refreshRoomStreamInfo (presenter 100 clears
     * key 200); otherwise groupId is used as given, such as a stream name hash.
     */
    public void removeStreamInfoByRoomId(long groupId, boolean useRoomId, boolean removeVr) {
        KLog.info(TAG, "removeStreamInfoByRoomId groupId:%s useRoomId:%s", groupId, useRoomId);
        if (useRoomId && groupId == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            groupId = groupId * 2;
        }
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveInfoChange(groupId, null, useRoomId, useRoomId, removeVr);
    }

    @Override
    public void onCastPush(int msgType, Object msg) {
        switch (msgType) {
            case 100300: {
                final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                RoomStreamChangeNotic streamChangeNotic = (RoomStreamChangeNotic) msg;
                // A room id that cannot be parsed becomes 0.
                long roomId = ParseUtil2.parseLong(streamChangeNotic.sRoomId, 0L);
                KLog.info(TAG, "onRoomStreamChangeNotice roomId=%s", roomId);
                // When AppConstant.getPitaya() is false and the Unity module reports virtual live
                // support, the notice is dropped before any refresh or removal.
                if (!AppConstant.getPitaya() && ServiceCenter2.getService(IUnityModule.class).isSupportVirtualLive()) {
                    KLog.info(TAG, "onRoomStreamChangeNotice , but is virtual live room ,return", roomId);
                    return;
                }
                // The current presenter's room with bypass VR stream support is refreshed after
                // the notice's iDelay; any other room, or a lack of that support, has its info
                // removed at once.
                if (presenterUid == roomId
                        && ServiceCenter2.getService(ICloudSdkDynamicConfigModule.class).isSupportBypassVRStream()) {
                    KLog.info(TAG, "onStreamChangeNotice roomId=%s", roomId);
                    scheduleRefresh(roomId, streamChangeNotic.iDelay);
                } else {
                    removeStreamInfoByRoomId(roomId, true, false);
                }
                break;
            }
            default:{
                // other notices are not handled here
                break;
            }
        }
    }
}
