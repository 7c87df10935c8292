/*
 * Keeps the support-camp table for the current room (camp items keyed by lXid), the priority of
 * the list that filled it, and the id of the camp the user supports, and fetches the user's super
 * fans card count. The table is filled from a request made when live info is dispatched or login
 * succeeds, or from a camp-list push; each fill then asks which camp the user supports. The user's
 * camp is turned into a JSON send payload and read back by getSupportInfoId. onStart must run
 * first to register the event bus, push protocols and live info dispatcher; leaving the channel
 * resets all state.
 */
package com.duowan.kiwi.props.impl.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetSuperFansCardReq;
import com.duowan.HUYA.GetSuperFansCardRsp;
import com.duowan.HUYA.SuperFansExtendInfo;
import com.duowan.HUYA.SupportCampInfoRsp;
import com.duowan.HUYA.SupportCampItem;
import com.duowan.HUYA.UserSupportCampReq;
import com.duowan.HUYA.UserSupportCampRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.component.IPropsExModule;
import com.duowan.kiwi.props.impl.wupfunction.WupFunction;
import com.google.gson.annotations.SerializedName;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.AppUtils3;
import app.core.ArrayUtils2;
import app.core.DecoratedRoomInfo;
import app.core.ImageCacheHelper;
import app.core.LoginResult;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class PropsExModule implements IPropsExModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    private static final String LOG_TAG = "PropsExModule";

    /**
     * 当前用户所支持的阵营 Id（独占）
     */
    public volatile long userSupportPid = -1L;
    /**
     * 礼物阵营信息 优先级字段
     */
    public volatile int campPriority = Integer.MAX_VALUE;
    /**
     * 礼物阵营信息列表 Map
     */
    public LongSparseArray<SupportCampItem> campItems = new LongSparseArray<>();

    /**
     * Taken once in the constructor and used for login checks and the uid in camp requests;
     * getSuperFansCardCount looks the login module up again instead.
     */
    public ILoginModule loginModule;

    public PropsExModule() {
        loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
    }

    /**
     * 解析获取到的房间对应的支持礼物列表，并将其转换为 Map
     *
     * @param list       支持礼物列表
     * @param priority   优先级
     * @param eventName  调用该方法的上层事件，控制台仅做 INFO 信息记录
     */
    private synchronized boolean parseCampListToMap(List<SupportCampItem> list
            , int priority, String eventName) {
        // The priority is stored before the empty check, so even an empty list replaces the old
        // priority.
        campPriority = priority;

        // Cleared before the empty check, so an empty or null list leaves no camps, and
        // getUserSupportItem then returns null.
        campItems.clear();

        if (list == null || list.isEmpty()) {
            KLog.info(LOG_TAG, "[CampItem] empty list, priority=%d, %s", campPriority, eventName);
            return false;
        }

        StringBuilder sbLog = new StringBuilder();
        for (SupportCampItem item : list) {
            // If two items share an lXid, the later one replaces the earlier one in the table.
            campItems.append(item.lXid, item);
            sbLog.append(getItemInfoDesc(item));
            // The item's sLogoUrl is rewritten in place to the "_8" form before preloading, so
            // getSupportItemIcon must be given the rewritten URL to hit the cache.
            ImageCacheHelper.loadImage(item.sLogoUrl = toSuffixedLogoUrl(item.sLogoUrl));
        }

        KLog.info(LOG_TAG, "[CampItem] list: %s, priority=%d, %s", sbLog, campPriority, eventName);

        return true;
    }

    /**
     * 用户支持礼物查询
     */
    private void tryUserSupportQuery(final long lPid, @NonNull SupportCampInfoRsp rsp) {
        // Logged-out users have no support camp, so no request is sent and userSupportPid is left
        // as it is.
        if (!loginModule.isLogin()) {
            KLog.info(LOG_TAG, "[UserItem] unnecessary to query, user is unLogin");
            return;
        }

        // With no camps the user cannot support any, so the stored id is reset to -1.
        if (campItems.size() == 0) {
            KLog.info(LOG_TAG, "[UserItem] unnecessary to query, empty and reset");
            setUserSupportPid(-1L, "onReceiveEmptyList");
            return;
        }

        KLog.info(LOG_TAG, "[UserItem] start to query user support");
        UserSupportCampReq req = new UserSupportCampReq();
        req.lUid = loginModule.getUid();
        req.lPid = lPid;
        // Type, activity and sub ids are copied from the camp response so the query is about the
        // same activity as the list just parsed.
        req.iType = rsp.iType;
        req.iActId = rsp.iActId;
        req.iSubId = rsp.iSubId;
        new WupFunction.RevenueWupFunction.getUserSupportInfo(req) {
            @Override
            public void onResponse(UserSupportCampRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // The id is stored even if it is not a key in campItems, in which case
                // setUserSupportPid logs it as null.
                setUserSupportPid(rsp.lXid, "onResponse");
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                super.onError(error, request);
                KLog.error(LOG_TAG, "[UserItemError] onError = %s", AppUtils3.getVolleyErrorMsg(error));
            }
        }.execute();
    }

    /**
     * 将原格式的图片链接修改为指定的图片后缀形式
     * 例如："logo.png"
     * 改为："logo_8.png"
     */
    public final String toSuffixedLogoUrl(String url) {
        String[] urlSplits = url.split("\\.");
        if (urlSplits.length < 2) {
            return url;
        }

        ArrayUtils2.set(urlSplits, urlSplits.length - 2, ArrayUtils2.get(urlSplits, urlSplits.length - 2, "") + "_8");
        StringBuilder suffixUrl = new StringBuilder(ArrayUtils2.get(urlSplits, 0, ""));
        for (int i = 1; i < urlSplits.length; i++) {
            suffixUrl.append(".").append(ArrayUtils2.get(urlSplits, i, ""));
        }
        return suffixUrl.toString();
    }

    /**
     * Builds a log entry from the odd-index entries of vChatText: for id 7 and ["a", "x", "b",
     * "y"] it returns "(7,xy),".
     */
    private String getItemInfoDesc(@NonNull SupportCampItem item) {
        List<String> infoList = item.vChatText;
        StringBuilder vChatText = new StringBuilder();
        if (infoList != null && infoList.size() > 0 ) {
            for (int i = 1; i < infoList.size(); i+=2) {
                vChatText.append(ListUtils.get(infoList, i, ""));
            }
        }
        return String.format("(%d,%s),", item.lXid, vChatText);
    }

    /**
     * Puts priority back to Integer.MAX_VALUE so the next camp push of any priority is accepted.
     */
    public final synchronized void resetAll() {
        KLog.info(LOG_TAG, "------------------- resetAll -------------------");

        campPriority = Integer.MAX_VALUE;
        userSupportPid = -1L;
        campItems.clear();
    }

    /**
     * With register true the request is also handed to the live info module for that presenter;
     * the login path passes false.
     */
    public final void queryCampInfo(boolean register, long presenterUid) {
        KLog.info(LOG_TAG, "[CampItem] start to query camp item");

        final long finalPresenterUid = presenterUid;

        HttpFunction<SupportCampInfoRsp> httpFunction = new WupFunction.RevenueWupFunction.getSupportCampInfo(finalPresenterUid, loginModule.getUid()) {
            @Override
            public void onResponse(SupportCampInfoRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // An empty or null response leaves the current table, priority and user camp
                // untouched, unlike an empty push, which clears them.
                if (null == rsp || FP.empty(rsp.vInfo)) {
                    KLog.error(LOG_TAG, "[CampItem] ignore, invalid response");
                    return;
                }
                // The response path applies the list without the priority check that camp pushes
                // go through.
                parseCampListToMap(rsp.vInfo, rsp.iPriority, "onResponse");
                tryUserSupportQuery(finalPresenterUid, rsp);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                super.onError(error, request);
                KLog.error(LOG_TAG, "[CampItemError] onError = %s", AppUtils3.getVolleyErrorMsg(error));
            }
        };
        httpFunction.execute();

        if (register) {
            ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(finalPresenterUid, httpFunction);
        }
    }

    @Override
    public String getSendContentJson() {
        // Example: if the user supports camp 42 and it is in the table, this returns
        // {"supportCamp":{"id":42}}; otherwise it returns an empty string.
        SupportCampItem userItem = campItems.get(userSupportPid);
        if (userItem != null) {
            SendContent sendContent = new SendContent(new SupportCamp(userItem.lXid));
            return JsonUtils.toJson(sendContent);
        }
        return "";
    }

    /**
     * The serialized names must match the JSON read back by getSupportInfoId.
     */
    public static class SendContent implements NoProguard {
        @SerializedName("supportCamp")
        public SupportCamp supportCamp;
        public SendContent (SupportCamp supportCamp) {
            this.supportCamp = supportCamp;
        }
    }

    public static class SupportCamp implements NoProguard {
        @SerializedName("id")
        public long id;
        public SupportCamp (long id) {
            this.id = id;
        }
    }

    @Override
    public long getSupportInfoId(String sendContent) {
        // Returns -1 for empty text or when parsing yields no supportCamp object.
        long id = -1L;
        if (!TextUtils.isEmpty(sendContent)) {
            SendContent supportCamp = JsonUtils.parseJson(sendContent, SendContent.class);
            if (supportCamp != null && supportCamp.supportCamp != null) {
                id = supportCamp.supportCamp.id;
            }
        }
        return id;
    }

    @Override
    public SupportCampItem getSupportItem(long pid) {
        return campItems.get(pid);
    }

    @Override
    public Bitmap getSupportItemIcon(String iconUrl) {
        // Reads the image cache filled when parseCampListToMap preloads each logo.
        return ImageCacheHelper.getCacheImage(iconUrl);
    }

    @Override
    public SupportCampItem getUserSupportItem() {
        return campItems.get(userSupportPid);
    }

    @Override
    public void onCastPush(int castId, Object rsp) {
        // Cast ids are the ones registered in onStart, so each cast matches the response class
        // bound to it there.
        switch (castId) {
            case 1025301:
                setUserSupportPid(((UserSupportCampRsp)rsp).lXid, "onPushUpdate");
                break;
            case 1025300:
                SupportCampInfoRsp supportCamp = (SupportCampInfoRsp)rsp;
                // A camp push while logged out is dropped, leaving the current table and priority
                // in place.
                if (!loginModule.isLogin()) {
                    KLog.warn(LOG_TAG, "[CampItem] user not login");
                    return;
                }
                int priority = supportCamp.iPriority;
                // A smaller number wins: with current priority 2, a push of 3 is refused and 1 or
                // 2 is accepted; after a reset the priority is Integer.MAX_VALUE, so any push is
                // accepted.
                if (campPriority < priority) {
                    KLog.warn(LOG_TAG, "[CampItem] priority refuse >> old=%d, new=%d", campPriority, priority);
                    return;
                }

                parseCampListToMap(supportCamp.vInfo, priority, "onPushUpdate");
                // The push carries no presenter, so the user query uses the presenter of the
                // current live info.
                long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                tryUserSupportQuery(pid, supportCamp);

                break;
            case 6245:
                KLog.info(LOG_TAG, "[SuperFans] state change and get super fans card count");
                getSuperFansCardCount();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        resetAll();
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        // Each dispatched live info starts a registered camp request for that room's presenter.
        queryCampInfo(/*register=*/true, event.liveInfo.getPresenterUid());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(final LoginResult result) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Only queries once live info has arrived, so the presenter uid refers to a real room.
        if (liveInfo.isLiveInfoArrived()) {
            queryCampInfo(/*register=*/false, liveInfo.getPresenterUid());
            getSuperFansCardCount();
        }
    }

    @Override
    public void onStart() {
        // Needed for the @Subscribe handlers (leave channel, login, logout, text send) to receive
        // events.
        ArkUtils.register(this);

        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Binds each cast id to the class its payload is decoded into before onCastPush receives
        // it.
        pushService.regCastProto(this, 1025301, UserSupportCampRsp.class);
        pushService.regCastProto(this, 1025300, SupportCampInfoRsp.class);
        pushService.regCastProto(this, 6245, SuperFansExtendInfo.class);

        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(
                this,
                Priority.Middle,
                WorkThread.Child,
                "礼物：PropsExModule");
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
        // Removed with the same Middle priority used when it was added in onStart.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
    }

    @SuppressWarnings({"unused"})
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTextAboutToSend(DecoratedRoomInfo roomInfo) {
        // Only in snapshot builds: a message whose text is a camp id in the table becomes the
        // user's camp; text that fails to parse gives 0, and any exception is ignored.
        if (ArkValue.isSnapshot()) {
            try {
                long pid = ParseUtil2.parseLong(roomInfo.text, 0L);
                // Locking on this keeps the key check and the set atomic against
                // parseCampListToMap and resetAll, which synchronize on the same object.
                synchronized (this) {
                    if (campItems.indexOfKey(pid) >= 0) {
                        setUserSupportPid(pid, "onSend");
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUserLogout(EventLogin.LoginOut event) {
        setUserSupportPid(-1L, "onUserLogout");
    }

    /**
     * The id is kept even when it has no entry in campItems, so a later table fill can make it
     * resolve.
     */
    public final synchronized void setUserSupportPid(long pid, String event) {
        userSupportPid = pid;
        SupportCampItem userItem = campItems.get(userSupportPid);
        if (userItem == null) {
            KLog.info(LOG_TAG, "[UserItem] null(%d) %s", userSupportPid, event);
        } else {
            KLog.info(LOG_TAG, "[UserItem] %d %s", userSupportPid, event);
        }
    }

    @Override
    public void getSuperFansCardCount() {
        GetSuperFansCardReq req = new GetSuperFansCardReq();
        // The login module is looked up again here rather than using the loginModule field.
        req.tUserId = WupHelper.getUserId();
        req.lUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new WupFunction.RevenueWupFunction.GetSuperFansCard(req) {
            @Override
            public void onResponse(GetSuperFansCardRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);

                // The count is applied only if the presenter is still the one the request was made
                // for, so an answer arriving after a room switch is dropped.
                GetSuperFansCardReq originalReq = getRequest();
                long currPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (originalReq.lPid == currPid) {
                    ServiceCenter2.getService(IPropsComponent.class).getPropsModule().setSuperFansCardCount(rsp);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(LOG_TAG, "query super fans card count error");
            }
        }.execute();
    }
}
