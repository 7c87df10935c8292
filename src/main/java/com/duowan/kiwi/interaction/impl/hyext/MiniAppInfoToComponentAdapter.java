/*
 * Turns a MiniAppInfo into an interactiveComInfo component record, or returns null when the uuid
 * is null or the URL is empty. convert fills a static part with weight, one URL for both
 * orientations, name, a non-positive ID and icon, and a dynamic part with state and show type. It
 * also fills a string status map with the uuid and, when present, the red dot time, corner mark
 * and countdown. The red dot step runs only if the adapter was built with parseRedPoint true. Each
 * record that converts is registered in MiniAppRegistry under its component ID.
 */
package com.duowan.kiwi.interaction.impl.hyext;

import android.text.TextUtils;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeIconInfo;
import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.MiniAppInfoAdapter;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.MiniAppInfoRedPointRecorder;
import app.core.MiniAppRegistry;

public class MiniAppInfoToComponentAdapter implements MiniAppInfoAdapter<interactiveComInfo> {
    public static final String TAG = "MiniAppInfoToComponentAdapter";
    public static final int DEFAULT_WEIGHT = 0;

    /**
     * Decides whether convert computes bRed and adds the hyExtRedPointTimeMs entry; fixed at
     * construction.
     */
    public final boolean mParseRedPoint;

    public MiniAppInfoToComponentAdapter(boolean parseRedPoint) {
        mParseRedPoint = parseRedPoint;
    }

    @Override
    public interactiveComInfo convert(MiniAppInfo miniAppInfo) {
        interactiveComInfo interactiveComInfo = new interactiveComInfo();
        String uuid = miniAppInfo.getExtUuid();
        // Only null is rejected here; an empty uuid passes and is hashed into an ID.
        if (uuid == null) {
            ReactLog.error(TAG, "getExtUuid is empty %s", miniAppInfo);
            return null;
        }
        interactiveComInfo.tStaticInfo = new interactiveComInfoStatic();
        interactiveComInfo.tStaticInfo.iWeight = miniAppInfo.getWeight(DEFAULT_WEIGHT);
        String url = miniAppInfo.getExtUrl();
        if (TextUtils.isEmpty(url)) {
            ReactLog.error(TAG, "getExtUrl is empty %s", miniAppInfo.oExtComEndpoint);
            // Returning here, before registration, means a failed conversion leaves
            // MiniAppRegistry untouched.
            return null;
        }
        interactiveComInfo.tStaticInfo.sVUrl = url;
        interactiveComInfo.tStaticInfo.sHUrl = url;
        interactiveComInfo.tStaticInfo.sComName = miniAppInfo.getExtName();
        interactiveComInfo.tStaticInfo.iComID = uuid.hashCode();
        // Forces the ID to be zero or negative: a hash of 12345 becomes -12345, while -7 and 0
        // stay as they are.
        if (interactiveComInfo.tStaticInfo.iComID > 0) {
            interactiveComInfo.tStaticInfo.iComID = -interactiveComInfo.tStaticInfo.iComID;
        }

        //图标
        interactiveComInfo.tStaticInfo.sIconUrl1 = miniAppInfo.getExtVersionDetailExtIcon();
        interactiveComInfo.tStaticInfo.sIcomUrl2 = miniAppInfo.getExtVersionDetailExtIcon();
        interactiveComInfo.tStaticInfo.bNew = false;
        interactiveComInfo.tStaticInfo.bHot = false;


        // 动态信息
        interactiveComInfo.tDynInfo = new interactiveComInfoDynamic();
        // Defaults that apply when there is no type icon info or when showFlag is neither 0 nor 3.
        interactiveComInfo.tDynInfo.iShowType = 0;
        interactiveComInfo.tDynInfo.iComState = 1;


        //是否需要红点
        Map<String, String> status = new HashMap<>();
        MapUtils.put(status, "hyExt", "1");
        MapUtils.put(status, "hyExtUuid", uuid);

        // 当解析红点时，生成运营配置的红点时间
        if (mParseRedPoint) {
            // The trigger time is scaled by 1000 before storing and comparing, so a trigger time
            // of 5 becomes 5000; a missing oExtMain gives 0.
            long redPointTimeMs = 1000L * (miniAppInfo.oExtMain != null ?
                    miniAppInfo.oExtMain.redDotTriggerTime : 0L);

            MapUtils.put(status, "hyExtRedPointTimeMs", String.valueOf(redPointTimeMs));

            // 当运营的红点时间不为0(无效)并且大于本地记录的时间，则需要显示红点
            boolean showRedPoint = redPointTimeMs != 0
                    && redPointTimeMs > MiniAppInfoRedPointRecorder.getInstance().getRecordTimeFor(uuid);
            interactiveComInfo.tDynInfo.bRed = showRedPoint;
            KLog.info(TAG, "convert uuid: %s, red point: %s, timeMs: %s", uuid, showRedPoint, redPointTimeMs);
        }

        ExtTypeIconInfo typeIconInfo = miniAppInfo.getExtTypeIconInfo();
        if (typeIconInfo != null) {
            if (typeIconInfo.isCornerMark == 1) {
                HyExtLogger.info(TAG, "isCornerMark %s:%s", uuid, typeIconInfo.cornerMarkUrl);
                MapUtils.put(status, "hyExtCornerMarkUrl", typeIconInfo.cornerMarkUrl);
            }

            if (typeIconInfo.isCountDown == 1) {
                HyExtLogger.info(TAG, "isCountDown %s:%d/%d/%d", uuid, typeIconInfo.triggerTime,
                        typeIconInfo.countDown, typeIconInfo.serverCurrentTime);
                // Remaining seconds are triggerTime plus countDown minus the server time: 100 + 60
                // - 130 gives 30, stored as "30"; a result of 0 or less adds no key.
                int seconds = (typeIconInfo.triggerTime + typeIconInfo.countDown
                        - typeIconInfo.serverCurrentTime);
                if (seconds > 0) {
                    MapUtils.put(status, "hyExtCountDown", Integer.toString(seconds));
                }
            }

            HyExtLogger.info(TAG, "showFlag %s:%s", uuid, Integer.toBinaryString(typeIconInfo.showFlag));
            // A showFlag of 0 sets the component's state to 0, and 3 sets show type 1 with state
            // 1; other values keep the defaults.
            if (typeIconInfo.showFlag == 0) {
                interactiveComInfo.tDynInfo.iComState = 0;
                interactiveComInfo.tDynInfo.iShowType = 0;
            } else if (typeIconInfo.showFlag == 3) {
                interactiveComInfo.tDynInfo.iComState = 1;
                interactiveComInfo.tDynInfo.iShowType = 1;
            }
        }

        interactiveComInfo.tDynInfo.mStatus = status;
        // Registration happens only after every field is filled, keyed by the same non-positive
        // ID.
        MiniAppRegistry.registerMiniApp(interactiveComInfo.tStaticInfo.iComID, miniAppInfo);
        return interactiveComInfo;
    }

    /**
     * Fills the given object, or a new one if it is null, with a corner mark and a countdown: a
     * trigger 10 s after now plus 120 s gives 130 remaining seconds in convert.
     */
    private ExtTypeIconInfo mockExtTypeIconInfo(ExtTypeIconInfo typeIconInfo) {
        if (null == typeIconInfo) {
            typeIconInfo = new ExtTypeIconInfo();
        }

        typeIconInfo.isCornerMark = 1;
        typeIconInfo.cornerMarkUrl = "https://reactnativecode.com/wp-content/uploads/2018/04/main_icon.png";
        typeIconInfo.triggerTime   = (int)(System.currentTimeMillis() / 1000) + 10;
        typeIconInfo.isCountDown = 1;
        typeIconInfo.countDown = 120;
        typeIconInfo.serverCurrentTime = (int)(System.currentTimeMillis() / 1000);
        return typeIconInfo;
    }
}
