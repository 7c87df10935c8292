/*
 * Receives a fans badge chosen in React Native and hands it to the app: selectFansBadge decodes
 * the Base64 string into a BadgeInfo through parseBadgeInfo and posts it inside a BadgeWrapper on
 * the ArkUtils bus, while closeFansBadgePanel posts a close event.
 */
package com.duowan.kiwi.badge.hybrid.react;

import android.text.TextUtils;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.utils.Base64;

import app.core.CloseFansBadgePanelEvent;
import app.core.BadgeWrapper;

public class HYRNFansBadgeSelect extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNFansBadgeSelect";

    public static final String REACT_CLASS = "HYRNFansBadgeSelect";

    public HYRNFansBadgeSelect(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void selectFansBadge(ReadableMap params) {
        KLog.info(TAG, "selectFansBadge");
        String badgeInfoString = params.getString("badgeInfo");
        // Turned into BadgeWrapper's boolean by testing > 0: 1 gives true, while 0 or any negative
        // value gives false.
        int noticeFlag = params.getInt("flag");
        // An empty or null badgeInfo string is logged and dropped before any decoding.
        if (TextUtils.isEmpty(badgeInfoString)) {
            KLog.error(TAG, "selectFansBadge badgeIdString is null");
            return;
        }
        BadgeInfo info = parseBadgeInfo(badgeInfoString);
        if (info != null) {
            ArkUtils.send(new BadgeWrapper(info, noticeFlag > 0));
        }
    }

    @ReactMethod
    public void closeFansBadgePanel() {
        KLog.info(TAG, "closeFansBadgePanel");
        ArkUtils.send(new CloseFansBadgePanelEvent());
    }

    /**
     * Decodes Base64 to bytes and reads them into a fresh BadgeInfo through a JCE input stream;
     * any exception while decoding or reading is logged and becomes null, which makes
     * selectFansBadge post nothing.
     */
    public static BadgeInfo parseBadgeInfo(String badge64) {
        try {
            byte[] buffer = Base64.decodeString(badge64);
            BadgeInfo badgeInfo = new BadgeInfo();
            JceInputStream inputStream = new JceInputStream(buffer);
            badgeInfo.readFrom(inputStream);
            ReactLog.debug(TAG, "parseBadgeInfo result:\n%s", badgeInfo);
            return badgeInfo;
        } catch (Exception e) {
            ReactLog.error(TAG, "parseBadgeInfo error:\n%s", e);
            return null;
        }
    }

}
