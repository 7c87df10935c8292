/*
 * 弹幕 bridge between the live room and an extension's JS side. While live, incoming PubTextEvent
 * messages pass the receive filter and a rate limit, then go out as "barrageChange". Outgoing text
 * arrives as a StringIntPair, is built into a MediaModel for the logged-in user and emitted as
 * "barrageSubmit" if it passes submitFilter. JS sets the receive filter through postEventFilter,
 * which also enables dispatch.
 */
package com.dallevex.live.hyext.module.processor.barrage;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.signal.IASlot;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

import com.duowan.live.data.NobleProperties;

import app.core.BarrageFilter;
import app.core.BarrageRateConfig;
import app.core.ChannelInfoCache;
import app.core.LiveConfigManager;
import app.core.MediaModel;
import app.core.PubTextEvent;
import app.core.ReactHelper2;
import app.core.ReactUdbHelper;
import app.core.StringIntPair;

public class BarrageFilterManager extends BaseProcessor {
    private static final int SEC_TO_MILLI = 1000;
    /**
     * 接收弹幕过滤器，用于接收过滤方法
     */
    public BarrageFilter receiveFilter = null;
    /**
     * 发送弹幕过滤器，用于发送过滤方法
     */
    public BarrageFilter submitFilter = null;
    public long lastSendTimeMs = -1; // 上次派发时间，用于计算相邻两次派发的间隔
    public final long minIntervalMs; // 最小间隔毫秒数，相邻两次派发间隔不大于此值时丢弃本次弹幕

    public BarrageFilterManager(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider iProcessorInfoProvider) {
        super(reactContext, lifecycleOwner, iProcessorInfoProvider);
        // Converts a per-second cap to an interval with integer division: 10 gives 100 ms and 3
        // gives 333 ms. A cap above 1000 gives 0. Zero or negative caps are kept as-is, so the
        // interval check passes for any positive elapsed time.
        Integer fps = BarrageRateConfig.maxCountPerSecond.get();
        if (fps <= 0) {
            minIntervalMs = fps;
        } else {
            minIntervalMs = SEC_TO_MILLI / fps;  // fps to milli
        }
    }

    /**
     * Rewrites an http avatar url to https, or sends "" for null. Level 7 is reported as 6. The
     * third argument is written as "nobleAttrType". unionId is derived from the sender uid and the
     * extension appId.
     */
    public final WritableMap buildBarrageMap(MediaModel mediaModel, String appId, int nobelLevel) {
        WritableMap barrageInfo = Arguments.createMap();
        String senderAvatarUrl = mediaModel.avatarUrl == null ? "" : mediaModel.avatarUrl.replace("http://", "https://");
        barrageInfo.putString("sendNick", mediaModel.nickName);
        barrageInfo.putString("senderAvatarUrl", senderAvatarUrl);
        barrageInfo.putString("content", mediaModel.content);
        int nobleLevel = mediaModel.nobleLevel;
        if (nobleLevel == 7) {
            nobleLevel -= 1;
        }
        barrageInfo.putInt("nobleLevel", nobleLevel);
        barrageInfo.putInt("fansLevel", mediaModel.fansLevel);
        barrageInfo.putInt("senderGender",mediaModel.gender);
        barrageInfo.putString("unionId", ReactUdbHelper.getUnionId2(mediaModel.uid, appId));
        barrageInfo.putInt("nobleAttrType",nobelLevel);
        barrageInfo.putString("badgeName", mediaModel.badgeName);

        return barrageInfo;
    }

    /**
     * The starting value of -1 lets the first call pass. The timestamp moves only on success, so
     * dropped messages don't extend the wait. With 100 ms: sent at t=1000, a message at 1050 is
     * dropped, one at 1101 passes.
     */
    public final boolean canSendNow() {
        if (System.currentTimeMillis() - lastSendTimeMs > minIntervalMs) {
            lastSendTimeMs = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * A null filter accepts everything, and null nick or content criteria act as wildcards. Text
     * criteria are substring matches, and level criteria are minimums. For example, fansLevel 5
     * rejects a model at 3.
     */
    public boolean matchesFilter(BarrageFilter filter, MediaModel model) {
        if (filter == null) {
            return true;
        }
        boolean nickOK = filter.nick == null || (model.nickName != null && model.nickName.contains(filter.nick));
        boolean contentOK = filter.content == null || (model.content != null && model.content.contains(filter.content));
        boolean nobleOK = model.nobleLevel >= filter.nobleLevel;
        boolean fansOK = model.fansLevel >= filter.fansLevel;
        return nickOK && contentOK && nobleOK && fansOK;
    }

    /**
     * Enables dispatch even when clearing. A null param removes the filter so all messages pass.
     * Each call overwrites all four fields, so keys missing from param reset to null or -1 instead
     * of keeping earlier values.
     */
    public void updateReceiveFilter(ReadableMap param) {
        isEnable = true;
        if (param == null) {
            receiveFilter = null;
            return;
        }
        if (receiveFilter == null) {
            receiveFilter = new BarrageFilter();
        }
        receiveFilter.setContent(ReactHelper2.getStringOr(param, "content", null));
        receiveFilter.setSendNick(ReactHelper2.getStringOr(param, "sendNick", null));
        receiveFilter.setFansLevel(ReactHelper2.getNonNegativeInt(param, "fansLevel", -1));
        receiveFilter.setNobleLevel(ReactHelper2.getNonNegativeInt(param, "nobleLevel", -1));
    }
    /**
     * 派发已经接收到的弹幕消息给 JS
     */
    public void dispatchReceivedBarrage(PubTextEvent msg, String appId) {
        if (msg == null || msg.mediaModel == null) {
            return;
        }
        // The filter runs before canSendNow, so filtered-out messages don't use up a rate-limit
        // slot.
        if (matchesFilter(receiveFilter, msg.mediaModel) && canSendNow() && isEnable) {
            int nobleAttrType = 0;
            if (msg.mediaModel!= null) {
                // Raw level 7 maps to attribute type 66, while buildBarrageMap lowers the reported
                // level to 6.
                nobleAttrType = msg.mediaModel.nobleLevel == 7? 66:0;
            }
            dispatchJSEvent("barrageChange", buildBarrageMap(msg.mediaModel, appId, nobleAttrType));
        }
    }

    /**
     * Null or empty text is ignored. Unlike received messages, submissions skip the rate limit and
     * the isEnable check. Gender falls back to Male and is sent as the enum ordinal. Level 7 is
     * lowered to 6 here, so buildBarrageMap leaves it unchanged.
     */
    public void sendBarrage(String msg, String appId) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MediaModel mediaModel = new MediaModel();
        mediaModel.gender = (ChannelInfoCache.gender.get() == null ? UserInfo.Gender.Male : ChannelInfoCache.gender.get()).ordinal();
        mediaModel.avatarUrl = ChannelInfoCache.avatarUrl.get();
        mediaModel.content = msg;
        mediaModel.nobleLevel = NobleProperties.nobleLevelByUid(LoginApi.getUid()) == 7 ? NobleProperties.nobleLevelByUid(LoginApi.getUid()) - 1 : NobleProperties.nobleLevelByUid(LoginApi.getUid());
        mediaModel.fansLevel = -1;
        mediaModel.nickName = ChannelInfoCache.nickName.get();
        mediaModel.uid = LoginApi.getUid();
        int nobleAttrType = 0;
        if (ChannelInfoCache.nobleInfo.get()!= null && ChannelInfoCache.nobleInfo.get().tLevelAttr !=null) {
            int attrType = ChannelInfoCache.nobleInfo.get().tLevelAttr.iAttrType;
            if (attrType == 66) {
                nobleAttrType = 66;
            }
        }
        // A null submitFilter lets every submission through.
        if (matchesFilter(submitFilter,mediaModel)) {
            dispatchJSEvent("barrageSubmit", buildBarrageMap(mediaModel, appId, nobleAttrType));
        }
    }

    /**
     * Filters from JS only affect received messages, never submissions.
     */
    @Override
    public void postEventFilter(ReadableMap param) {
        updateReceiveFilter(param);
    }

    /**
     * Received messages are dropped entirely when not in live state.
     */
    @IASlot
    public void onBarrageMessage(PubTextEvent msg) {
        if (LiveConfigManager.getInstance().isLiveState()) {
            dispatchReceivedBarrage(msg, getExtAppId());
        }
    }

    /**
     * The pair's name carries the text to submit; it is handled only in live state.
     */
    @IASlot
    public void onBarrageMessage(StringIntPair pair) {
        if (LiveConfigManager.getInstance().isLiveState()) {
            sendBarrage(pair.name, getExtAppId());
        }
    }
}
