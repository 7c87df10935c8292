/*
 * Forwards barrage messages to a mini app as "barrageChange" events, but only while a filter set
 * through setFilterOption is present and matches. The subscriber methods run on background
 * threads. Messages that arrive as DecoratedRoomInfo are forwarded whenever they match. Messages
 * that arrive as DecorationState must also pass a minimum-interval check based on a dynamically
 * configured frequency. A filter payload with null params clears mOptions, and then nothing is
 * dispatched.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.kiwi.hyext.data.ExtBarrageOptions;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.impl.Event_MiniApp;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.BaseMiniAppEventDispatcher;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.ChatMessageMapper;
import app.core.DanmakuInfo;
import app.core.DecoratedRoomInfo;
import app.core.DecorationState;
import app.core.ServiceCenter2;

/**
 * 弹幕变化事件，按设置的过滤条件和频率下发弹幕
 *
 */
public class HYBarrageChangeEvent extends BaseMiniAppEventDispatcher {

    public static final String TAG = "HYBarrageChangeEvent";

    public static final String EVENT_NAME_BARRAGE_CHANGE = "barrageChange";

    /**
     * Written by setFilterOption and read by isIntercept on background threads; isIntercept copies
     * it to a local so one check sees one options object.
     */
    public volatile ExtBarrageOptions mOptions;

    /**
     * Minimum milliseconds between rate-limited dispatches, from a per-second frequency: 4 gives
     * 1000/4 = 250, 3 gives 333 by integer division, and more than 1000 gives 0.
     */
    public final long mThreshold;
    /**
     * Starts at -1 so the first rate-limited message always passes.
     */
    public long lastTime = -1;

    public HYBarrageChangeEvent(ReactApplicationContext context, MiniAppInfo miniAppInfo) {
        super(context, miniAppInfo);
        int barrageFrequency = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_hyext_barrage_frequency", -1);
        if (barrageFrequency <= 0) {
            // A missing or non-positive frequency (default -1) is kept as is, so with a threshold
            // of -1 every elapsed time passes.
            mThreshold = barrageFrequency;
        } else {
            mThreshold = 1000 / barrageFrequency;
        }
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceivedSelfPubText(DecoratedRoomInfo info) {
        if (null == info) {
            return;
        }

        String appId = getMiniAppInfo().getAuthorAppId();
        if (appId == null) {
            return;
        }

        // DecoratedRoomInfo messages are filtered but never rate limited.
        boolean intercept = isIntercept(info);
        if (intercept) {
            dispatchEvent(EVENT_NAME_BARRAGE_CHANGE, ChatMessageMapper.speakMessageToMap(info, appId));
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceivedPubText(DecorationState decoration) {
        if (null == decoration) {
            return;
        }

        String appId = getMiniAppInfo().getAuthorAppId();
        if (appId == null) {
            return;
        }

        boolean intercept = isIntercept(decoration);
        // The filter is checked first, so messages it rejects do not use up the rate-limit slot.
        if (intercept && isBarrageNotOnLimit()) {
            dispatchEvent(EVENT_NAME_BARRAGE_CHANGE, ChatMessageMapper.chatMessageToMap(decoration, appId));
        }
    }

    /**
     * 是否以允许的频率下发弹幕
     * @return 距上次下发超过阈值时为true
     */
    private boolean isBarrageNotOnLimit() {
        boolean isAllow;
        // With a threshold of 250 and lastTime 1000, a message at 1200 is dropped and one at 1300
        // passes and sets lastTime to 1300.
        if (System.currentTimeMillis() - lastTime > mThreshold) {
            lastTime = System.currentTimeMillis();
            isAllow = true;
        } else {
            isAllow = false;
        }
        return isAllow;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void setFilterOption(Event_MiniApp.EventPayload payload) {
        // Only payloads whose eventType equals this React context's hash code are handled.
        if (payload.eventType != getReactApplicationContext().hashCode()) {
            return;
        }

        if (EVENT_NAME_BARRAGE_CHANGE.equals(payload.eventName)) {
            if (payload.params == null) {
                mOptions = null;
                return;
            }
            // Missing keys default to null strings, which match any text, and -1 levels, which any
            // level of -1 or more passes.
            ExtBarrageOptions options = new ExtBarrageOptions();
            options.sendNick = ReactHelper.safelyParseString(payload.params, "sendNick", null);
            options.content = ReactHelper.safelyParseString(payload.params, "content", null);
            options.nobleLevel = ReactHelper.safelyParseInt(payload.params, "nobleLevel", -1);
            options.fansLevel = ReactHelper.safelyParseInt(payload.params, "fansLevel", -1);
            mOptions = options;
        }
    }

    private boolean isIntercept(DanmakuInfo info) {
        ExtBarrageOptions options = mOptions;
        if (null == options) {
            return false;
        }

        boolean nickIntercept;
        if (options.sendNick == null) {
            nickIntercept = true;
        } else {
            // Case-sensitive substring test: a filter nick "ab" matches nickname "cab", and a null
            // nickname never matches.
            nickIntercept = (info.nickname != null) && info.nickname.contains(options.sendNick);
        }

        boolean contentIntercept;
        if (options.content == null) {
            contentIntercept = true;
        } else {
            contentIntercept = (info.text != null) && info.text.contains(options.content);
        }

        boolean nobleLevelIntercept = info.nobleLevel >= options.nobleLevel;
        boolean fansLevelIntercept = getFansLevel(info) >= options.fansLevel;
        // All four conditions must hold for the message to be dispatched.
        return nickIntercept && contentIntercept && nobleLevelIntercept && fansLevelIntercept;
    }

    private int getFansLevel(DanmakuInfo censorResult) {
        List<DecorationInfo> list = null;
        // DecorationState reads decorations2 and DecoratedRoomInfo reads decorations3; any other
        // DanmakuInfo has a fans level of 0.
        if (censorResult instanceof DecorationState) {
            list = ((DecorationState) censorResult).decorations2;
        } else if (censorResult instanceof DecoratedRoomInfo) {
            list = ((DecoratedRoomInfo) censorResult).decorations3;
        }
        if (null == list) {
            return 0;
        }

        for (DecorationInfo info : list) {
            if (isValidDecoration(info)) {
                // The first valid decoration with iViewType 0 and iAppId 10400 whose data parses
                // supplies the level; payloads that fail to parse are skipped, and a list without
                // one gives 0.
                if (info.iViewType == 0 && info.iAppId == 10400) {
                    BadgeInfo badgeInfo = WupHelper.parseJce(info.vData, new BadgeInfo());
                    if (null == badgeInfo) {
                        continue;
                    }
                    return badgeInfo.iBadgeLevel;
                }
            }
        }

        return 0;
    }

    /**
     * Null or empty vData is rejected here before parseJce is given the bytes.
     */
    private boolean isValidDecoration(DecorationInfo info) {
        if (null == info) {
            HyExtLogger.debug(TAG, "[isValidDecoration]---decorationInfo=null");
            return false;
        }
        if (null == info.vData || info.vData.length == 0) {
            HyExtLogger.debug(TAG, "[isValidDecoration]---data is empty");
            return false;
        }
        return true;
    }
}
