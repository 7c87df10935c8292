/*
 * Listens for noble-opened push messages and forwards those for the logged-in presenter to the
 * extension as "openNobleNotice" events. Registration for the push uri happens in onCreate and is
 * undone in onDestroy. handleNobleNotice parses the JCE bytes, drops notices without noble info,
 * and rewrites the level to 7 for attribute type 66. dispatchNobleNotice builds the payload only
 * when isEnable is set, reporting level 7 as 6 and flagging attribute type 66 separately.
 */
package com.dallevex.live.hyext.module.processor.nobleLevel;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.NobleNotice;
import com.duowan.auk.util.L;
import com.duowan.live.data.NobleProperties;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.WupHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

import app.core.MapUtils2;
import app.core.ReactUdbHelper;
import app.core.ThrottledLogger3;

public class NobleLevelProcessor extends BaseProcessor implements IPushWatcher {

    public NobleLevelProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider provider) {
        super(reactContext, lifecycleOwner, provider);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The uri registered here must match the one in onDestroy and in onCastPush.
        TransmitService.getInstance().registerWatcher(this, 1001);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransmitService.getInstance().unregisterWatcher(this, 1001);
    }

    @Override
    public void onCastPush(final int uri, final byte[] jce) {
        switch (uri) {
            case 1001:
                handleNobleNotice(jce);
                break;
            default:
                break;

        }
    }

    public final void handleNobleNotice(byte[] jce) {
        NobleNotice lNobleInfo = WupHelper.parseJce(jce, new NobleNotice());
        NobleBase tNobleInfo = lNobleInfo == null ? null : lNobleInfo.tNobleInfo;
        // A failed parse and a notice lacking tNobleInfo both end here with an error log.
        if (tNobleInfo == null) {
            L.error("NobleLevelProcessor", "onNewNobleNotice info == null");
            return;
        }
        ThrottledLogger3.logFormatThrottled("NobleLevelProcessor", 1000L, "NobleLevelProcessor",
                "onNewNobleNotice sid=%d, uid=%d, pid=%d, nick=%s, pNick=%s, level=%d, openFlag=%d, months=%d",
                tNobleInfo.lSid, tNobleInfo.lUid, tNobleInfo.lPid, tNobleInfo.sNickName, tNobleInfo.sPNickName, tNobleInfo.iLevel, tNobleInfo.iOpenFlag, tNobleInfo.iMonths);

        //属性类型66按贵族7级处理
        NobleLevelInfo tLevel = tNobleInfo.tLevel;
        // This changes the parsed object, so dispatchNobleNotice sees level 7. For example,
        // attribute type 66 at level 5 becomes 7 here and is reported as level 6 with
        // nobleAttrType 66.
        if (tLevel != null && tLevel.iAttrType == 66) {
            tNobleInfo.iLevel = 7;//设置为贵族7级
        }
        // Matching is on lPid, the presenter id, against the logged-in uid, not on the buyer's
        // lUid.
        if (tNobleInfo.lPid == LoginApi.getUid()) {
            dispatchNobleNotice(lNobleInfo, getExtAppId());
        }

    }
    /**
     * 派发开通贵族通知
     *
     * @param lNobleInfo 贵族开通信息
     */
    public void dispatchNobleNotice(NobleNotice lNobleInfo, String mExtAppId) {
        if (!isEnable) {
            return;
        }
        WritableMap params = Arguments.createMap();
        NobleBase tNobleInfo = lNobleInfo.tNobleInfo;
        // Both times are cast from long to int, which drops the high bits of values beyond the int
        // range.
        params.putInt("startTime", (int) tNobleInfo.lStartTime);
        params.putInt("endTime", (int) tNobleInfo.lEndTime);
        // Only an open flag of exactly 1 stays 1; every other value is sent as 2.
        params.putInt("openFlag", tNobleInfo.iOpenFlag == 1 ? 1 : 2);
        params.putInt("months", tNobleInfo.iMonths);
        //贵族7级上报为6级
        if (tNobleInfo.iLevel == 7) {
            params.putInt("nobleLevel", tNobleInfo.iLevel - 1);
        } else {
            params.putInt("nobleLevel", tNobleInfo.iLevel);
        }
        params.putString("nobleName", tNobleInfo.sName);
        // Unlike the guardian notice, the room id here comes from the notice itself.
        params.putDouble("roomId", tNobleInfo.lRoomId);//当前房间id
        params.putString("unionId", ReactUdbHelper.getUnionId2(tNobleInfo.lUid, mExtAppId));
        params.putString("userAvatarUrl", tNobleInfo.sLogoUrl);
        // userLevel is added only when the VIP bar list holds an entry for the buyer's uid.
        NobleProperties.VipBarData vipBarData = MapUtils2.get(NobleProperties.vipBarList, tNobleInfo.lUid, null);
        if (vipBarData != null) {
            params.putInt("userLevel", vipBarData.userLevel);
        }
        params.putString("userNick", tNobleInfo.sNickName);

        //special noble attr
        NobleLevelInfo tLevel = tNobleInfo.tLevel;
        // nobleAttrType is always present: 66 for that attribute type, 0 otherwise or when no
        // level info exists.
        if (tLevel != null) {
            if (tLevel.iAttrType == 66) {
                params.putInt("nobleAttrType", 66);
            } else {
                params.putInt("nobleAttrType", 0);
            }
        } else {
            params.putInt("nobleAttrType", 0);
        }

        dispatchJSEvent("openNobleNotice", params);
    }
}
